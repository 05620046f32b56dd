package dk.lorredor.components.composite

/**
 * For example, (1, 2) packs to 4294967298; the mask keeps a negative ingredient index out of the
 * group bits.
 */
data class IngredientIndex(val groupIndex: Int, val ingredientIndex: Int) {
    // Packs both indices into one Long: group in the high 32 bits, ingredient in the low 32 bits
    val toLong get() = (groupIndex.toLong() shl 32) or (ingredientIndex.toLong() and 0xffffffff)
}
