package dk.lorredor.components.composite

/**
 * header may be null.
 */
data class StepSection(val header: String?, val stepList: List<RecipeStep>)
