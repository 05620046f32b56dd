package dk.lorredor.components.theme

interface BrandShadows {
    /**
     * This is a plain Float, and MatShadows fills it with its medium shadow's dp value.
     */
    val elevation: Float
}
