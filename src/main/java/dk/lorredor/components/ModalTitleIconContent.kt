/*
 * Shows a top navigation bar titled "Modal title" with
 * TopNavigationSingletons.modalTitleStartContent as trailing content.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object ModalTitleIconContent {
    @Composable
    fun Content() {
        TopNavigation(TopNavigationInput(title = "Modal title", trailing = TopNavigationSingletons.modalTitleStartContent))
    }
}
