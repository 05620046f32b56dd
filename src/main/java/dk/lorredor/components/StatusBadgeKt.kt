/*
 * Defines three composable lambdas, each drawing StatusBadge inside 4 dp of padding, covering
 * FOLLOWING, NEW, and NEW at SMALL size.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// =============================================================================
// StatusBadge Previews
// =============================================================================

val ComponentPreviewFollowing: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(4.dp)) {
        // Omits the size argument, so the badge uses its two-argument form.
        StatusBadge("F\u00f6ljande", StatusBadgeType.FOLLOWING)
    }
}

val ComponentPreviewNew: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(4.dp)) {
        StatusBadge("Nytt", StatusBadgeType.NEW)
    }
}

val ComponentPreviewNewSmall: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(4.dp)) {
        // The only lambda that passes BadgeSize.SMALL; its text and type match the one above.
        StatusBadge("Nytt", StatusBadgeType.NEW, BadgeSize.SMALL)
    }
}
