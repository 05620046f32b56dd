/*
 * Spacing is counted in 4.dp units, so spacing(3) gives 12.dp, scaledSpacing(1.5f) gives 6.dp and
 * defaultSpacing() gives 16.dp.
 */
package dk.lorredor.components.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun spacing(times: Int = 1): Dp = 4.dp * times

fun scaledSpacing(times: Float = 1f): Dp = 4.dp * times

val Int.spacing: Dp get() = spacing(this)
/**
 * Float.spacing and Float.scaledSpacing both call scaledSpacing and give the same result.
 */
val Float.spacing: Dp get() = scaledSpacing(this)
val Float.scaledSpacing: Dp get() = scaledSpacing(this)
fun baseSpacing(): Dp = spacing()
fun defaultSpacing(): Dp = spacing(4)
