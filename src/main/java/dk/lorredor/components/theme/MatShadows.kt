package dk.lorredor.components.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data object MatShadows : BrandShadows {
    val smallShadow: Dp = 8.dp
    val mediumShadow: Dp = 16.dp
    val largeShadow: Dp = 16.dp

    /**
     * The value is 16, the medium shadow in dp units as a plain Float.
     */
    override val elevation: Float
        get() = mediumShadow.value

}
