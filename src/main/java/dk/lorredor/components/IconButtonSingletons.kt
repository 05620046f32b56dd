package dk.lorredor.components

import androidx.compose.runtime.Composable

object IconButtonSingletons {
    /**
     * Each variant pairs its own icon with the matching IconStyle, both with no-op clicks.
     */
    val outlinedIconButtonLambda = @Composable {
        IconButton(
            icon = ArlaIcon.outlinedButtonIcon,
            style = IconStyle.Outlined,
            onClick = {},
        )
    }
    val filledIconButtonLambda = @Composable {
        IconButton(
            icon = ArlaIcon.filledButtonIcon,
            style = IconStyle.Filled,
            onClick = {},
        )
    }
}
