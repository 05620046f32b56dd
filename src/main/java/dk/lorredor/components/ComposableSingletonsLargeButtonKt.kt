/*
 * Supplies fixed composable lambdas that call LargeButton with sample label text, one for each mix
 * of type (primary, secondary tonal or secondary outline), icon or no icon, and enabled or
 * disabled, plus one TertiaryButton lambda. Each is an @JvmField val on an object, so it is
 * created once when the object is initialized and is read as a static field. Every onClick is an
 * empty lambda, so pressing any of these buttons does nothing.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object ComposableSingletonsLargeButtonKt {
    /**
     * The icon variants pass islmaIcon; the plain variants leave it out, so LargeButton's default
     * value for that parameter is used for them.
     */
    @JvmField
    val primaryIconEnabled: @Composable () -> Unit = {
        LargeButton(
            islmaIcon = ArlaIcon.iconR,
            label = "Button text",
            type = ButtonType.PRIMARY,
            enabled = true,
            onClick = {}
        )
    }

    @JvmField
    val secondaryTonalIconEnabled: @Composable () -> Unit = {
        LargeButton(
            islmaIcon = ArlaIcon.iconR,
            label = "Button text",
            type = ButtonType.SECONDARY_TONAL,
            enabled = true,
            onClick = {}
        )
    }

    @JvmField
    val secondaryOutlineIconEnabled: @Composable () -> Unit = {
        LargeButton(
            islmaIcon = ArlaIcon.iconR,
            label = "Button text",
            type = ButtonType.SECONDARY_OUTLINE,
            enabled = true,
            onClick = {}
        )
    }

    /**
     * These three plain variants match the icon ones above in type and enabled state.
     */
    @JvmField
    val primaryEnabled: @Composable () -> Unit = {
        LargeButton(
            label = "Button text",
            type = ButtonType.PRIMARY,
            enabled = true,
            onClick = {}
        )
    }

    @JvmField
    val secondaryTonalEnabled: @Composable () -> Unit = {
        LargeButton(
            label = "Button text",
            type = ButtonType.SECONDARY_TONAL,
            enabled = true,
            onClick = {}
        )
    }

    @JvmField
    val secondaryOutlineEnabled: @Composable () -> Unit = {
        LargeButton(
            label = "Button text",
            type = ButtonType.SECONDARY_OUTLINE,
            enabled = true,
            onClick = {}
        )
    }

    /**
     * From here on, the same six combinations repeat with enabled set to false.
     */
    @JvmField
    val primaryIconDisabled: @Composable () -> Unit = {
        LargeButton(
            islmaIcon = ArlaIcon.iconR,
            label = "Button text",
            type = ButtonType.PRIMARY,
            enabled = false,
            onClick = {}
        )
    }

    @JvmField
    val secondaryTonalIconDisabled: @Composable () -> Unit = {
        LargeButton(
            islmaIcon = ArlaIcon.iconR,
            label = "Button text",
            type = ButtonType.SECONDARY_TONAL,
            enabled = false,
            onClick = {}
        )
    }

    @JvmField
    val secondaryOutlineIconDisabled: @Composable () -> Unit = {
        LargeButton(
            islmaIcon = ArlaIcon.iconR,
            label = "Button text",
            type = ButtonType.SECONDARY_OUTLINE,
            enabled = false,
            onClick = {}
        )
    }

    @JvmField
    val primaryDisabled: @Composable () -> Unit = {
        LargeButton(
            label = "Button text",
            type = ButtonType.PRIMARY,
            enabled = false,
            onClick = {}
        )
    }

    @JvmField
    val secondaryTonalDisabled: @Composable () -> Unit = {
        LargeButton(
            label = "Button text",
            type = ButtonType.SECONDARY_TONAL,
            enabled = false,
            onClick = {}
        )
    }

    @JvmField
    val secondaryOutlineDisabled: @Composable () -> Unit = {
        LargeButton(
            label = "Button text",
            type = ButtonType.SECONDARY_OUTLINE,
            enabled = false,
            onClick = {}
        )
    }

    /**
     * Calls a different composable, TertiaryButton, whose icon parameter is named iconFal rather
     * than islmaIcon; it passes no type or enabled argument, and its label is capitalized
     * differently.
     */
    @JvmField
    val textIconButton: @Composable () -> Unit = {
        TertiaryButton(
            label = "Button Text",
            iconFal = ArlaIcon.iconFAlt,
            onClick = {}
        )
    }
}
