/*
 * Sorts recipes by demandNext30Days, highest first; for example, demand 12 comes before 5.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe

class RelatedRecipesComparator2 : Comparator<Recipe> {
    override fun compare(a: Recipe, b: Recipe): Int {
        return compareValues(b.demandNext30Days, a.demandNext30Days)
    }
}
