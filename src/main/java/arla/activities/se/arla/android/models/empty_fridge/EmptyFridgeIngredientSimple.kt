/*
 * Ingredient with an id and a name, whose identity rests on the id alone.
 */
package arla.activities.se.arla.android.models.empty_fridge

import arla.activities.se.arla.android.util.Util

data class EmptyFridgeIngredientSimple(
    val id: String,
    val name: String) {


    fun getCapitalizedName(): String {
        return Util.capitalizeFirst(name, false)
    }

    /**
     * Only ids are compared, so entries with the same id but different names are equal, and a set
     * keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EmptyFridgeIngredientSimple
        return this.id == other.id
    }

    /**
     * Uses the id alone, to agree with equals.
     */
    override fun hashCode(): Int {
        return this.id.hashCode()
    }
}
