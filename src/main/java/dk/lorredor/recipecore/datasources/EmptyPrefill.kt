/*
 * A Prefill that does nothing and never reports a prefill as needed.
 */
package dk.lorredor.recipecore.datasources

import kotlinx.datetime.Instant

data object EmptyPrefill : Prefill {
    override fun prefill() {
        // no prefill
    }

    override fun isPrefillNeeded(lastSyncTime: Instant) = false
}
