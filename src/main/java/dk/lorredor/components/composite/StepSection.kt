package dk.lorredor.components.composite

/**
 * header may be null. stepList is typed Any, so its element types are not checked here.
 */
data class StepSection(val header: String?, val stepList: List<Any>)
