package dk.lorredor.components.composite

/**
 * Text for CookbookTopSection. iconText is shown in upper case.
 */
data class CookbookTopSectionData(
    val iconText: String,
    val title: String,
    val description: String
)
