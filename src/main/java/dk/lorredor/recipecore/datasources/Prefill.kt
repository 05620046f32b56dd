/*
 * Seeds local data when the last sync time makes that necessary.
 */
package dk.lorredor.recipecore.datasources

import kotlinx.datetime.Instant

interface Prefill {
    fun prefill()

    fun isPrefillNeeded(lastSyncTime: Instant): Boolean
}
