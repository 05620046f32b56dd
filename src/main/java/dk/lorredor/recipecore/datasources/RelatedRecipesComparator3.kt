/*
 * Compares recipes by demandNext30Days with the arguments swapped, which gives descending order.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe

class RelatedRecipesComparator3 : Comparator<Recipe> {
    override fun compare(a: Recipe, b: Recipe): Int {
        return compareValues(b.demandNext30Days, a.demandNext30Days)
    }
}
