package dk.lorredor.components.composite

/**
 * Text for CookbookTopSection. recipesHeading is shown in upper case.
 */
data class CookbookTopSectionData(
    val recipesHeading: String,
    val title: String,
    val description: String
)
