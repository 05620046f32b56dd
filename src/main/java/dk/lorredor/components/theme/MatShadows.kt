package dk.lorredor.components.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data object MatShadows : BrandShadows {
    override val smallShadow: Dp = 8.dp
    val mediumShadow: Dp = 16.dp
    val largeShadow: Dp = 16.dp

    /**
     * The value is 16dp, the medium shadow.
     */
    override val elevation: Dp
        get() = mediumShadow

}
