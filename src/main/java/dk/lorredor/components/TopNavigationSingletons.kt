package dk.lorredor.components

import androidx.compose.runtime.Composable
import dk.lorredor.components.surfaces.ArlaSurface

val titleOnlyContent: @Composable () -> Unit = {
    IconButton(
        icon = ArlaIcon.navigationIcon,
        style = IconStyle.Outlined,
        onClick = {},
    )
}

/**
 * filledIconContent is declared further down. Reading it inside this lambda defers the read to
 * composition, after all top-level values are set. Reading it outside a lambda would get it before
 * initialization.
 */
val plainTitleContent: @Composable () -> Unit = {
    TopNavigation(
        TopNavigationInput(
            leading = titleOnlyContent,
            trailing = filledIconContent,
        )
    )
}

/**
 * The same bar as plainTitleContent, drawn on the Image surface colour.
 */
val outlinedIconButtonContent: @Composable () -> Unit = {
    ArlaSurface(
        surfaceColor = ArlaSurface.Image,
        content = plainTitleContent,
    )
}

val filledIconContent: @Composable () -> Unit = {
    IconButton(
        icon = ArlaIcon.actionIcon,
        style = IconStyle.Filled,
        onClick = {},
    )
}

val navigationTitleContent: @Composable () -> Unit = {
    IconButton(
        icon = ArlaIcon.navigationIcon,
        style = IconStyle.Outlined,
        onClick = {},
    )
}

val oneIconNavigation: @Composable () -> Unit = {
    TopNavigation(TopNavigationInput(leading = navigationTitleContent))
}

/**
 * oneIconNavigation on the Image surface, with only a leading icon.
 */
val outlinedIconNavigation: @Composable () -> Unit = {
    ArlaSurface(
        surfaceColor = ArlaSurface.Image,
        content = oneIconNavigation,
    )
}

val modalTitleNoIconContent: @Composable () -> Unit = {
    IconButton(
        icon = ArlaIcon.navigationIcon,
        style = IconStyle.Outlined,
        onClick = {},
    )
}

val filledIconButtonContent: @Composable () -> Unit = {
    IconButton(
        icon = ArlaIcon.actionIcon,
        style = IconStyle.Filled,
        onClick = {},
    )
}

val modalTitleContent: @Composable () -> Unit = {
    TopNavigation(
        TopNavigationInput(
            title = "Modal title",
            leading = modalTitleNoIconContent,
            trailing = filledIconButtonContent,
        )
    )
}

val outlinedIconContent: @Composable () -> Unit = {
    IconButton(
        icon = ArlaIcon.navigationIcon,
        style = IconStyle.Outlined,
        onClick = {},
    )
}
