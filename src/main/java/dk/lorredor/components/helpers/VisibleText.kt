/*
 * Contract for values that resolve their display text during composition.
 */
package dk.lorredor.components.helpers

import androidx.compose.runtime.Composable

interface VisibleText {
    /**
     * Composable, so implementations may read composition locals or resources.
     */
    @Composable
    fun text(): String
}
