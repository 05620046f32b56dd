/*
 * Holds two composable lambdas that each draw an IconButton whose click does nothing: one is an
 * outlined close icon and the other a filled share icon.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object IconButtonSingletons {
    val outlinedIconButtonLambda = @Composable {
        IconButton(
            icon = ArlaIcon.close,
            style = IconStyle.Outlined,
            onClick = {},
        )
    }
    val filledIconButtonLambda = @Composable {
        IconButton(
            icon = ArlaIcon.share,
            style = IconStyle.Filled,
            onClick = {},
        )
    }
}
