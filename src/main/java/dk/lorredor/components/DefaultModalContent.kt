/*
 * Shows a top navigation bar titled "Modal title", passing only the title.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object DefaultModalContent {
    @Composable
    fun Content() {
        TopNavigation(TopNavigationInput(title = "Modal title"))
    }
}
