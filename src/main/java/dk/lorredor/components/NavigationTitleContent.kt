/*
 * Shows a top navigation bar titled "Modal title" with TopNavigationSingletons.outlinedIconContent
 * as leading content.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object NavigationTitleContent {
    @Composable
    fun Content() {
        TopNavigation(TopNavigationInput(title = "Modal title", leading = TopNavigationSingletons.outlinedIconContent))
    }
}
