/*
 * Shows a top navigation bar with "Modal title" at the start position, using twoIconHeaderContent
 * as leading and outlinedFilledIconsContent as trailing, both from TopNavigationSingletons.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object StartAlignedTitleContent {
    @Composable
    fun Content() {
        TopNavigation(TopNavigationInput(title = "Modal title", titlePosition = NavigationTitlePosition.Start, leading = TopNavigationSingletons.twoIconHeaderContent, trailing = TopNavigationSingletons.outlinedFilledIconsContent))
    }
}
