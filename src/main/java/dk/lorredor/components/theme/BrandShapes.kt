/*
 * Brand shape scale. Implementers supply five base corner shapes, and each role-named shape
 * defaults to one of them. For example, card and image take medium, and button and icon take full.
 */
package dk.lorredor.components.theme

import androidx.compose.foundation.shape.RoundedCornerShape

interface BrandShapes {
    val large: RoundedCornerShape
    val full: RoundedCornerShape
    val small: RoundedCornerShape
    val medium: RoundedCornerShape
    val extraSmallShape: RoundedCornerShape
    /**
     * A role can be overridden on its own; otherwise changing a base shape changes every role
     * mapped to it.
     */
    val button: RoundedCornerShape get() = full
    val card: RoundedCornerShape get() = medium
    val dialog: RoundedCornerShape get() = large
    val icon: RoundedCornerShape get() = full
    val image: RoundedCornerShape get() = medium
    /**
     * roundCorner maps to the smallest base shape, extraSmallShape, not to small.
     */
    val roundCorner: RoundedCornerShape get() = extraSmallShape
    val rounded: RoundedCornerShape get() = medium
    val snackbar: RoundedCornerShape get() = small
}
