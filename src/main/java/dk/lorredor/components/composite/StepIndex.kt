package dk.lorredor.components.composite

/**
 * Index of a step within a section, packable into a single Long.
 */
data class StepIndex(
    val sectionIndex: Int,
    val stepIndex: Int
) {
    /**
     * Section goes in the high 32 bits and step in the low 32 bits, so section 1, step 2 gives
     * 4294967298. The mask stops a negative step from overwriting the section bits.
     */
    fun toLong(): Long = (sectionIndex.toLong() shl 32) or (stepIndex.toLong() and 0xFFFFFFFF)
}
