/*
 * Extends ColumnScope with a Modifier extension that takes a string anchor.
 */
package dk.lorredor.components.helpers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

interface ScrollingColumnScope : ColumnScope {
    
    fun Modifier.withAnchor(anchor: String): Modifier
}
