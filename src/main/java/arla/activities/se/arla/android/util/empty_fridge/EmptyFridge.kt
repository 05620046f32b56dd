/*
 * Holds the ingredients a user has picked for the empty fridge search and answers queries against
 * the recipe database from that state. Picks are kept in three forms: full Ingredient objects,
 * one-ingredient groups and simple id/name items. Picks go in through the add and remove methods.
 * rebuildGroups turns the picked ingredients into groups, and getMatchingRecipes and
 * countRecipeIngredientMatches read those groups, so it must run after picks change for them to
 * see the change. The refreshNeeded flag is set when the simple list changes and is cleared by
 * callers or by reset.
 */
package arla.activities.se.arla.android.util.empty_fridge

import android.os.Handler
import android.os.HandlerThread
import arla.activities.se.arla.android.app.ResetableSingleton
import arla.activities.se.arla.android.models.empty_fridge.EmptyFridgeIngredientGroup
import arla.activities.se.arla.android.models.empty_fridge.EmptyFridgeIngredientSimple
import arla.activities.se.arla.android.models.empty_fridge.EmptyFridgeMatchImp
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Locales
import arla.activities.se.arla.android.util.extensions.addIfAbsent
import dk.lorredor.recipecore.realmModels.Ingredient
import dk.lorredor.recipecore.realmModels.Recipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

object EmptyFridge : ResetableSingleton {
    private val handler: Handler

    val ingredients: MutableList<Ingredient> = mutableListOf()
    val groups: MutableList<EmptyFridgeIngredientGroup> = mutableListOf()
    val simpleIngredients: MutableList<EmptyFridgeIngredientSimple> = mutableListOf()

    var refreshNeeded: Boolean = true
        private set

    init {
        val emptyFridgeThread = HandlerThread("EmptyFridgeHandlerThread")
        emptyFridgeThread.start()
        handler = Handler(emptyFridgeThread.looper)
    }

    fun addIngredient(item: Ingredient) {
        ingredients.addIfAbsent(item)
    }

    fun addSimple(item: EmptyFridgeIngredientSimple) {
        // The result of addIfAbsent decides whether the flag is set, so adding a duplicate leaves
        // refreshNeeded unchanged.
        val added = simpleIngredients.addIfAbsent(item)
        if (added) {
            markRefreshNeeded()
        }
    }

    fun removeIngredient(item: Ingredient) {
        ingredients.remove(item)
        // The simple item is rebuilt from the id and singular name, so it is removed only if an
        // equal item is in simpleIngredients, and only that removal marks a refresh.
        removeSimple(EmptyFridgeIngredientSimple(item.id, item.nameSingular))
    }

    fun removeSimple(item: EmptyFridgeIngredientSimple) {
        val removed = simpleIngredients.remove(item)
        if (removed) {
            markRefreshNeeded()
        }
    }

    fun rebuildGroups() {
        // Clearing first keeps repeated calls from duplicating groups; each picked ingredient
        // becomes its own single-member group, and the loop after it copies every member into
        // simpleIngredients without touching refreshNeeded.
        groups.clear()
        for (ingredient in ingredients) {
            val group = EmptyFridgeIngredientGroup(listOf(EmptyFridgeIngredientSimple(ingredient.id, ingredient.nameSingular)))
            groups.add(group)
        }

        for (group in groups) {
            group.ingredients.forEach {
                simpleIngredients.addIfAbsent(it)
            }
        }
    }

    /**
     * Counts mass-noun ingredients by distinct id across all of the recipe's groups; rows with no
     * ingredient or a null id are skipped, so ids a, a, b give 2.
     */
    fun countDistinctIngredients(recipe: Recipe): Int {
        val hits = mutableListOf<String>()
        for (ingredientGroup in recipe.ingredientGroups) {
            for (row in ingredientGroup.ingredientRows) {
                if (row.ingredient?.isMassNoun == true) {
                    val id = row.ingredient?.id
                    if (id != null) {
                        hits.add(id)
                    }
                }
            }
        }
        return hits.distinct().size
    }

    private fun getIngredientsForEmptyFridge(recipeDB: RecipeDB): Flow<List<Ingredient>> {
        // The database is queried when this method is called, not when the returned flow is
        // collected; the flow just emits that one list.
        val allIngredients = recipeDB.getIngredientsForEmptyFridge()
        return flow {
            emit(allIngredients)
        }
    }

    fun getIngredientsWithSearchText(searchText: String, recipeDB: RecipeDB): Flow<List<Ingredient>> {
        return getIngredientsForEmptyFridge(recipeDB)
            .map { unfilteredList ->
                val searchLower = searchText.lowercase(Locales.systemLocale)
                // Splitting on single spaces means an empty query or a double space yields an
                // empty word, which matches at index 0 of every name word.
                val searchWords = searchLower.split(" ")
                val firstWord = searchWords.first()

                // Skip ingredients already picked; every search word must start some word of the name
                val filteredList = unfilteredList.filter { ingredient ->
                    val ingredientName = ingredient.nameSingular.lowercase(Locales.systemLocale)

                    // Picks are compared by lowercased singular name, not by id.
                    val absentInList = ingredients.none { in_ ->
                        in_.nameSingular.lowercase(Locales.systemLocale) == ingredientName
                    }
                    // Each search word must begin some word of the name: "red on" matches "red
                    // onion" and "onion red" but not "bread".
                    val textMatches = ingredientName
                        .split(" ")
                        .let { nameWords ->
                            searchWords.all { word ->
                                nameWords.any { it.indexOf(word) == 0 }
                            }
                        }
                    absentInList && textMatches
                }

                // Earlier position of the first search word first, then alphabetical
                filteredList.sortedWith { a, b ->
                    val aName = a.nameSingular.lowercase(Locales.systemLocale)
                    val bName = b.nameSingular.lowercase(Locales.systemLocale)

                    // Filtering ensures firstWord starts some name word, so these are never -1;
                    // for "on", "onion" (0) sorts before "red onion" (4).
                    val aIndexOf = aName.indexOf(firstWord)
                    val bIndexOf = bName.indexOf(firstWord)

                    when {
                        aIndexOf > bIndexOf -> 1
                        aIndexOf < bIndexOf -> -1
                        aName > bName -> 1
                        aName < bName -> -1
                        else -> 0
                    }
                }
            }
    }

    fun getMatchingRecipes(recipeDB: RecipeDB): Flow<List<EmptyFridgeMatchImp>> {
        return recipeDB.getRecipesForEmptyFridge(groups)
    }

    fun countRecipeIngredientMatches(recipe: Recipe, useQuery: Boolean): Int {
        val hits = mutableListOf<String>()
        for (ingredientGroup in recipe.ingredientGroups) {
            for (row in ingredientGroup.ingredientRows) {
                if (row.ingredient?.isMassNoun == true) {
                    val ingredient = row.ingredient
                    if (ingredient != null) {
                        // useQuery chooses the members of groups over simpleIngredients; the
                        // choice only changes which list the recipe's ids are looked up in.
                        val list = if (useQuery) groups.flatMap { it.ingredients } else simpleIngredients
                        val query = ingredient.id
                        val match = list.find { it.id == query }
                        if (match != null) {
                            hits.add(match.id)
                        }
                    }
                }
            }
        }
        // Distinct keeps an ingredient that appears in several rows from counting twice.
        return hits.distinct().size
    }

    fun mergeIngredients(matches: List<EmptyFridgeMatchImp>, recipeDB: RecipeDB): List<EmptyFridgeIngredientSimple> {
        // The result lists all picked simples first, then the recurring ingredients of the matched
        // recipes that are not already picked.
        val recurringIngredients = recipeDB.getRecurringIngredientsForEmptyFridge(matches.map { it.recipeId })
        val mergedIngredients = mutableListOf<EmptyFridgeIngredientSimple>()
        mergedIngredients.addAll(simpleIngredients)
        mergedIngredients.addAll(recurringIngredients.filter { !containsSimple(it) })
        return mergedIngredients
    }

    fun containsSimple(item: EmptyFridgeIngredientSimple): Boolean {
        return simpleIngredients.contains(item)
    }

    fun markRefreshNeeded() {
        refreshNeeded = true
    }

    fun clearRefreshNeeded() {
        refreshNeeded = false
    }

    fun onEnter() {}

    fun onExit() {}

    override fun reset() {
        ingredients.clear()
        groups.clear()
        simpleIngredients.clear()
        // Unlike the initial true, a reset leaves refreshNeeded false.
        clearRefreshNeeded()
    }

}
