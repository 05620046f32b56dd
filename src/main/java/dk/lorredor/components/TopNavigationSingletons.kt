/*
 * Builds top navigation bars by nesting composable lambdas: IconButton lambdas with ArlaIcon in
 * Outlined or Filled style, TopNavigation calls whose TopNavigationInput title, leading and
 * trailing slots take those lambdas, and ArlaSurface wrappers that place a finished bar on the
 * Image surface color, as in outlinedIconNavigation to oneIconNavigation to
 * navigationTitleContent. TopNavigationSingletons then exposes a second set with the same names
 * that forwards to Content() on matching declarations.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import dk.lorredor.components.surfaces.ArlaSurface

/**
 * This is identical to navigationTitleContent, modalTitleNoIconContent and outlinedIconContent
 * (navigationIcon, Outlined style, empty onClick), so changing one leaves the others as they are.
 */
val titleOnlyContent: @Composable () -> Unit = {
    IconButton(
        icon = ArlaIcon.navigationIcon,
        style = IconStyle.Outlined,
        onClick = {},
    )
}

/**
 * filledIconContent is declared further down but is read inside the lambda body, so the read
 * happens only when this runs; an eager read outside the lambda would happen before that property
 * is initialized.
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
 * The ArlaSurface wrapping matches outlinedIconNavigation, but it wraps plainTitleContent, giving
 * a bar with outlined leading and filled trailing buttons and no title.
 */
val outlinedIconButtonContent: @Composable () -> Unit = {
    ArlaSurface(
        surfaceColor = ArlaSurface.Image,
        content = plainTitleContent,
    )
}

/**
 * This duplicates filledIconButtonContent exactly: actionIcon in Filled style.
 */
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

/**
 * This is the only top-level bar here that passes a title; leading is the outlined navigation
 * button and trailing the filled action button.
 */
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

/**
 * Inside this object, unqualified names such as modalTitleContent resolve to these members rather
 * than the top-level lambdas of the same name, and outside callers reach these members only
 * through TopNavigationSingletons.
 */
object TopNavigationSingletons {
    
    // ModalTitleContent
    val modalTitleContent = @Composable {
        // Each member defers its Content() call until the lambda is invoked, so initializing the
        // object composes nothing.
        ModalTitleContent.Content()
    }
    
    // ModalTitleStartContent  
    val modalTitleStartContent = @Composable {
        ModalTitleStartContent.Content()
    }
    
    // ModalTitleIconContent
    val modalTitleIconContent = @Composable {
        ModalTitleIconContent.Content()
    }
    
    // TwoIconsContent
    val twoIconsContent = @Composable {
        TwoIconsContent.Content()
    }
    
    // LongTitleContent
    val longTitleContent = @Composable {
        LongTitleContent.Content()
    }
    
    // DefaultModalContent
    val defaultModalContent = @Composable {
        DefaultModalContent.Content()
    }
    
    // ModalTitleNoIconContent
    val modalTitleNoIconContent = @Composable {
        ModalTitleNoIconContent.Content()
    }
    
    // FilledIconButtonContent
    val filledIconButtonContent = @Composable {
        FilledIconButtonContent.Content()
    }
    
    // OutlinedIconButtonContent
    val outlinedIconButtonContent = @Composable {
        OutlinedIconButtonContent.Content()
    }
    
    // NavigationContent
    val navigationContent = @Composable {
        NavigationContent.Content()
    }
    
    // TitleWithBackContent
    val titleWithBackContent = @Composable {
        TitleWithBackContent.Content()
    }
    
    // TitleWithIconsContent
    val titleWithIconsContent = @Composable {
        TitleWithIconsContent.Content()
    }
    
    // TitleWithSubtitleContent
    val titleWithSubtitleContent = @Composable {
        TitleWithSubtitleContent.Content()
    }
    
    // TrailingIconContent
    val trailingIconContent = @Composable {
        TrailingIconContent.Content()
    }
    
    // ExtendedTitleContent
    val extendedTitleContent = @Composable {
        ExtendedTitleContent.Content()
    }
    
    // TitleOnlyContent
    val titleOnlyContent = @Composable {
        TitleOnlyContent.Content()
    }
    
    // PlainTitleContent
    val plainTitleContent = @Composable {
        PlainTitleContent.Content()
    }
    
    // CompactHeaderContent
    val compactHeaderContent = @Composable {
        CompactHeaderContent.Content()
    }
    
    // TwoIconHeaderContent
    val twoIconHeaderContent = @Composable {
        TwoIconHeaderContent.Content()
    }
    
    // OutlinedFilledIconsContent
    val outlinedFilledIconsContent = @Composable {
        OutlinedFilledIconsContent.Content()
    }
    
    // StartAlignedTitleContent
    val startAlignedTitleContent = @Composable {
        StartAlignedTitleContent.Content()
    }
    
    // OutlinedIconContent
    val outlinedIconContent = @Composable {
        OutlinedIconContent.Content()
    }
    
    // NavigationTitleContent
    val navigationTitleContent = @Composable {
        NavigationTitleContent.Content()
    }
    
    // FilledIconContent
    val filledIconContent = @Composable {
        // This shares its name with the top-level filledIconContent that plainTitleContent reads,
        // but that read is outside this object and still resolves to the top-level lambda.
        FilledIconContent.Content()
    }
}
