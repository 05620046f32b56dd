/*
 * Mat's corner scale of 4, 8, 12, 24 and 100dp, each uniform on all four corners. The role shapes
 * inherit from these through the BrandShapes defaults.
 */
package dk.lorredor.components.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data object MatShapes : BrandShapes {
    override val large: RoundedCornerShape = RoundedCornerShape(24.dp, 24.dp, 24.dp, 24.dp)
    /**
     * With 100dp corners, any element up to 200dp on its shorter side ends fully rounded, which is
     * why button and icon use full.
     */
    override val full: RoundedCornerShape = RoundedCornerShape(100.dp, 100.dp, 100.dp, 100.dp)
    override val small = RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)
    override val medium = RoundedCornerShape(12.dp, 12.dp, 12.dp, 12.dp)
    override val extraSmallShape: RoundedCornerShape = RoundedCornerShape(4.dp, 4.dp, 4.dp, 4.dp)
}
