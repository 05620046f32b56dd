/*
 * Orders recipes by demandNext30Days in descending order, so the highest demand comes first.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe

class RelatedRecipesComparator1 : Comparator<Recipe> {
    override fun compare(a: Recipe, b: Recipe): Int {
        return compareValues(b.demandNext30Days, a.demandNext30Days)
    }
}
