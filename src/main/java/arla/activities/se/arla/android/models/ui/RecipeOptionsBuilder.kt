package arla.activities.se.arla.android.models.ui

/**
 * Collects options to render or navigate to recipes.
 */
internal interface RecipeOptionsBuilder {
    /**
     * T is non-null, so a null value cannot be applied.
     */
    fun <T : Any> applyOption(option: RecipeOption<T>, value: T)
}
