/*
 * Shows a top navigation bar with a long title, passing TopNavigationSingletons.twoIconsContent as
 * its trailing content.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object LongTitleContent {
    @Composable
    fun Content() {
        TopNavigation(TopNavigationInput(title = "Limepannacotta med ananas, rostade nötter och vit choklad", trailing = TopNavigationSingletons.twoIconsContent))
    }
}
