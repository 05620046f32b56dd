/*
 * Shows a top navigation bar titled "Modal title" with TopNavigationSingletons.filledIconContent
 * as trailing content.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object ModalTitleContent {
    @Composable
    fun Content() {
        TopNavigation(TopNavigationInput(title = "Modal title", trailing = TopNavigationSingletons.filledIconContent))
    }
}
