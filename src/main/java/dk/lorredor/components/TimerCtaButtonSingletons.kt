/*
 * Defines four composable lambdas, one for each pairing of CtaButtonType PRIMARY or SECONDARY with
 * enabled true or false, and each renders TimerCtaButton with the same text.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

/**
 * onClick is an empty lambda in all four, so a tap in the enabled cases triggers no action.
 */
val primaryEnabled: @Composable () -> Unit = {
    TimerCtaButton(
        text = "cta text",
        enabled = true,
        onClick = {},
        type = CtaButtonType.PRIMARY,
    )
}

val primaryDisabled: @Composable () -> Unit = {
    TimerCtaButton(
        text = "cta text",
        enabled = false,
        onClick = {},
        type = CtaButtonType.PRIMARY,
    )
}

val secondaryEnabled: @Composable () -> Unit = {
    TimerCtaButton(
        text = "cta text",
        enabled = true,
        onClick = {},
        type = CtaButtonType.SECONDARY,
    )
}

val secondaryDisabled: @Composable () -> Unit = {
    TimerCtaButton(
        text = "cta text",
        enabled = false,
        onClick = {},
        type = CtaButtonType.SECONDARY,
    )
}
