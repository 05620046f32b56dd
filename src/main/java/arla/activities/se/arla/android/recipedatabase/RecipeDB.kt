/*
 * Wraps a RecipeDatabase for the app's screens: lookups by legacy id, slug, uid and property
 * category, live flows for filtered and text searches, empty-fridge matching and ingredient
 * ranking, and sync. Every property-category query goes through queryRecipes, which turns legacy
 * numeric category ids into keys with legacyCategoryKey and combines them in one RecipeQuery. User
 * lists such as last shown and bookmarks are read from the DB singleton as ids and resolved one at
 * a time through getRecipeByLegacyId; ids that no longer resolve are dropped. performPartialSync
 * refreshes the data and, when facets changed, rebuilds cookbooks from the current favorites.
 */
package arla.activities.se.arla.android.recipedatabase

import android.util.Log

import arla.activities.se.arla.android.app.repositories.RecipeRepository
import arla.activities.se.arla.android.models.empty_fridge.EmptyFridgeIngredientGroup
import arla.activities.se.arla.android.models.empty_fridge.EmptyFridgeIngredientSimple
import arla.activities.se.arla.android.models.empty_fridge.EmptyFridgeMatchImp
import arla.activities.se.arla.android.models.interfaces.RealmId
import arla.activities.se.arla.android.models.user.UserShoppingListRecipe
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.daily_recipe.DailyRecipeObj
import arla.activities.se.arla.android.util.recipe.legacyCategoryKey
import arla.activities.se.arla.android.util.search.SearchFilterEnum
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum

import dk.lorredor.recipecore.RecipeDatabase
import dk.lorredor.recipecore.models.RecipeQuery
import dk.lorredor.recipecore.models.SearchPredicate
import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.realmModels.AutoCompleteItem
import dk.lorredor.recipecore.realmModels.Ingredient
import dk.lorredor.recipecore.realmModels.IngredientRow
import dk.lorredor.recipecore.realmModels.PropertyCategory
import dk.lorredor.recipecore.realmModels.Recipe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import javax.inject.Singleton

@Singleton
class RecipeDB(private val recipeDatabase: RecipeDatabase, private val recipeRepository: RecipeRepository) {
    fun observeRecipes(predicate: SearchPredicate): Flow<List<Recipe>> {
        // The bookmarks are passed as a lambda, so they are read when the database invokes it, not
        // once here.
        return recipeDatabase.observeRecipes(predicate, { bookmarkedRecipes })
    }

    /**
     * Emits autocomplete items for the given text as the database reports them.
     */
    fun searchRecipes(text: String): Flow<List<AutoCompleteItem>> {
        return recipeDatabase.observeTextSearch(text)
    }

    fun countRecipes(predicate: SearchPredicate): Long {
        // Reads bookmarks through the same kind of lambda as observeRecipes, so a count and an
        // observed list are filtered against the bookmarks current when the database asks for
        // them.
        return recipeDatabase.countRecipes(predicate, { bookmarkedRecipes })
    }

    /**
     * Queried on every access; performPartialSync treats zero as an empty database.
     */
    val recipeCount: Long
        get() = recipeDatabase.getRecipeCount()

    fun getAllRecipes(): List<Recipe> {
        return recipeDatabase.getAllRecipes()
    }

    fun getAllRecipesRaw(): List<Recipe> {
        return recipeDatabase.getAllRecipes()
    }

    fun getAllRecipeIds(): List<Long> {
        // Loads every full recipe only to keep its legacy id.
        return recipeDatabase.getAllRecipes().map(Recipe::legacyId)
    }

    val featuredRecipes: List<Recipe>
        get() {
            // The loaded values are legacy property-category ids, so this returns recipes in any
            // of those categories, not recipes with those ids.
            val featuredIds = Util.loadLongArray(2130903097)
            return queryRecipes(featuredIds)
        }

    val popularRecipes: List<Recipe>
        get() {
            val popularIds = Util.loadLongArray(2130903109)
            return queryRecipes(popularIds)
        }

    val startupRecipes: List<Recipe>
        get() {
            val startupRecipeIds = Util.loadLongArray(2130903077)
            return queryRecipes(startupRecipeIds)
        }

    fun getRecipeByLegacyId(legacyId: Long): Recipe? {
        return recipeDatabase.getRecipeByLegacyId(legacyId)
    }

    fun getIngredientsForEmptyFridge(): List<Ingredient> = recipeDatabase.getAllIngredients()

    fun getRecipeBySlug(slug: String): Recipe? {
        return recipeDatabase.getRecipeBySlug(slug)
    }

    /**
     * An empty id array returns an empty list without querying. Otherwise a recipe must be in at
     * least one listed category and, with a preference, in all of that preference's categories.
     * Example: ids [1, 2] and a preference with [3] give any of key(1), key(2) and all of key(3).
     */
    private fun queryRecipes(legacyPropertyId: Array<Long>, userPreferenceEnum: UserPreferenceEnum? = null, mustBeRecommended: Boolean = false): List<Recipe> {
        if (legacyPropertyId.isEmpty()) {
            return emptyList()
        }

        var builder = RecipeQuery.Builder().withAnyPropertyCategoryIn(legacyPropertyId.map { legacyCategoryKey(it) })

        if (userPreferenceEnum != null) {
            val propertyIds = userPreferenceEnum.propertyIds.map { legacyCategoryKey(it.toLong()) }
            builder = builder.withAllPropertyCategories(propertyIds)
        }

        if (mustBeRecommended) {
            // This key is used as written and does not go through legacyCategoryKey.
            builder = builder.withPropertyCategory("tdb:11153")
        }

        return recipeDatabase.getRecipesByQuery(builder.build())
    }

    /**
     * Returns null when the legacy id does not resolve; otherwise pairs the id with the recipe's
     * short name.
     */
    fun getDailyRecipe(legacyId: Long): DailyRecipeObj? {
        val recipe = getRecipeByLegacyId(legacyId)
        return if (recipe == null) {
            null
        } else DailyRecipeObj(legacyId, recipe.shortName)
    }

    val shoppingListRecipes: List<UserShoppingListRecipe>
        get() {
            // The !! throws if the DB returns null. The ids are resolved and sorted first, then
            // each recipe is matched to its stored shopping-list entry by legacy id, so the result
            // follows the sorted order. Recipes without an entry are left out.
            val bookmarkIds = DB.getInstance().shoppingListRecipes!!
            val shoppingListRecipes = ArrayList<UserShoppingListRecipe>()
            for (recipe in getRecipesSorted(bookmarkIds)) {
                val shoppingListRecipe = DB.getInstance().getShoppingListRecipe(recipe.legacyId)
                if (shoppingListRecipe != null) {
                    shoppingListRecipes.add(shoppingListRecipe)
                }
            }
            return shoppingListRecipes
        }

    // Returns ids for all shopping list recipes
    val shoppingListRecipeIds: List<Long>
        get() = shoppingListRecipes.mapNotNull{ it.id }

    val lastShownRecipes: List<Recipe>
        get() = getRecipesByRealmIds(DB.getInstance().lastShownRecipeIds)

    /**
     * The sort flag is passed straight to the database and defaults to true.
     */
    fun getRecipesSorted(legacyIds: List<Long>, sort: Boolean = true): List<Recipe> {
        return recipeDatabase.getRecipesByLegacyIds(legacyIds, sort)
    }

    val bookmarkedRecipes: List<Recipe>
        get() = getRecipesByRealmIds(DB.getInstance().userRecipeBookmarksRaw)

    /**
     * Concatenates the property ids of every filter, duplicates included. If that yields no ids,
     * the result is empty even when a preference or the recommended flag is set, because
     * queryRecipes returns early.
     */
    fun getRecipesForFilters(searchFilterEnum: Array<SearchFilterEnum>, userPreferenceEnum: UserPreferenceEnum?, mustBeRecommended: Boolean): List<Long> {
        val propertyIds = ArrayList<Long>()

        for (filter in searchFilterEnum) {
            propertyIds.addAll(Util.loadLongArray(filter.propertyIdsArrayRes).toList())
        }

        return getRecipesForPropertyIds(propertyIds.toTypedArray(), userPreferenceEnum, mustBeRecommended)
    }

    fun getRecipesForPropertyIds(legacyPropertyId: Array<Long>, userPreferenceEnum: UserPreferenceEnum?, mustBeRecommended: Boolean): List<Long> {
        val recipes = queryRecipes(legacyPropertyId, userPreferenceEnum, mustBeRecommended)
        return recipes.map(Recipe::legacyId)
    }

    /**
     * Looks up each id separately. The result keeps the input order, repeats duplicates and skips
     * ids with no recipe. Non-integer numbers are truncated by toLong.
     */
    fun getRecipesByLegacyIds(legacyIds: List<Number>): List<Recipe> {
        val recipes = ArrayList<Recipe>()
        for (id in legacyIds) {
            getRecipeByLegacyId(id.toLong())?.let { recipes.add(it) }
        }
        return recipes
    }

    /**
     * Flattens the recipe's groups in order into one list. An unknown uid gives an empty list.
     */
    fun getIngredientRows(recipeId: UID<Recipe>): List<IngredientRow> {
        val recipe = recipeDatabase.getRecipeByUid(recipeId)
        val ingredientRows = ArrayList<IngredientRow>()

        recipe?.let {
            it.ingredientGroups.forEach { ingredientGroup ->
                ingredientRows.addAll(ingredientGroup.ingredientRows)
            }
        }

        return ingredientRows.toList()
    }

    fun getRecipesByRealmIds(realmIds: List<RealmId>): List<Recipe> {
        val recipes = ArrayList<Recipe>()
        for (id in realmIds) {
            // Ids whose getId is null and ids that match no recipe are skipped.
            id.getId()?.toLong()?.let { getRecipeByLegacyId(it) }?.let { recipes.add(it) }
        }
        return recipes
    }

    fun getPropertyCategory(legacyPropertyId: Long): PropertyCategory? {
        return recipeDatabase.getPropertyCategory(legacyCategoryKey(legacyPropertyId))
    }

    // region Empty Fridge

    fun getRecipesForEmptyFridge(mainIngredientGroups: List<EmptyFridgeIngredientGroup>): Flow<List<EmptyFridgeMatchImp>> = flow {
        // Build up the matching query
        val querySB = StringBuilder()

        // Each group adds a clause requiring the recipe to use any of that group's ingredient ids,
        // and clauses are joined with AND. Example: groups [a, b] and [c] give "
        // ingredientGroups.ingredientRows.ingredient.id == ANY { 'a', 'b' } AND
        // ingredientGroups.ingredientRows.ingredient.id == ANY { 'c' }". An empty group list
        // leaves the query blank.
        mainIngredientGroups.forEachIndexed { index, ingredientGroup ->
            val ids = ingredientGroup.ingredients.map(EmptyFridgeIngredientSimple::id)
            querySB.appendWithSpace("ingredientGroups.ingredientRows.ingredient.id == ANY")
            querySB.appendWithSpace(ids.joinToString(separator = ", ", prefix = "{ ", postfix = " }") { "'$it'" })

            if (index != mainIngredientGroups.lastIndex) {
                querySB.appendWithSpace("AND")
            }
        }

        // Declared outside collect, so both keep their contents across emissions, and each emitted
        // list ranks every recipe gathered so far.
        val recipeIdWithProbability = HashMap<Long, Float>()
        val recipesInfos = ArrayList<EmptyFridgeMatchImp>()
        recipeDatabase.searchRecipes(querySB.toString()).collect { emptyRecipes ->
            emptyRecipes.forEach { recipe ->
                val recipeIsBestMatch = EmptyFridgeMatchImp(recipe.legacyId, recipe)
                // Recipes with no match, counting main ingredients, are left out of the ranking.
                if (recipeIsBestMatch.matchCountIncludingMain == 0) {
                    return@forEach
                }
                // Calculate probability
                val probability = recipeIsBestMatch.matchCount / recipeIsBestMatch.ingredientCount.toFloat()
                // The share of the recipe's ingredients that matched. Example: 3 matches out of 4
                // ingredients give 0.75. The same id seen again overwrites its earlier value.
                recipeIdWithProbability[recipeIsBestMatch.recipeId] = probability
                recipesInfos += recipeIsBestMatch
            }

            // Sorts ids by probability, highest first; ties follow HashMap iteration order. Each
            // id is then resolved to the first stored match with that id.
            val sortedRecipes = recipeIdWithProbability.entries.map { (a, b) ->
                a to b
            }.sortedByDescending { pair ->
                pair.second
            }.mapNotNull { pair ->
                recipesInfos.find { recipeInfo -> recipeInfo.recipeId == pair.first }
            }
            emit(sortedRecipes)
        }
    }

    /**
     * Counts, for each non-empty singular name, the shopping-list-visible rows that use it across
     * the given recipes, and returns one ingredient per name, most frequent first. Example: a name
     * in rows of three recipes ranks above a name seen once. Ids with no recipe are skipped.
     */
    fun getRecurringIngredientsForEmptyFridge(recipeIds: List<Number>): List<EmptyFridgeIngredientSimple> {
        val allIngredients = HashMap<String, EmptyFridgeIngredientSimple>()
        val recurringIngredients = HashMap<String, Int>()

        for (recipeId in recipeIds) {
            getRecipeByLegacyId(recipeId.toLong())?.let { recipe ->
                val ingredientGroups = recipe.ingredientGroups
                ingredientGroups.forEach { ingredientGroup ->
                    val ingredientRows = ingredientGroup.ingredientRows
                    ingredientRows.forEach { ingredientRow ->
                        if (ingredientRow.visibleInShoppingList) {
                            ingredientRow.ingredient?.let { ingredient ->
                                ingredient.nameSingular.takeIf { it.isNotEmpty() }?.let { ingredientName ->
                                    if (!allIngredients.contains(ingredientName) || !recurringIngredients.contains(ingredientName)) {
                                        allIngredients[ingredientName] = EmptyFridgeIngredientSimple(
                                            id = ingredient.id,
                                            name = ingredientName,
                                        )

                                        recurringIngredients[ingredientName] = 1
                                    } else {
                                        val currentCount = recurringIngredients[ingredientName]
                                        if (currentCount != null) {
                                            recurringIngredients[ingredientName] = currentCount + 1
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Ties in count keep HashMap iteration order.
        return recurringIngredients.entries.map { (a, b) ->
            a to b
        }.sortedByDescending { (_, b) ->
            b
        }.mapNotNull { (a, _) ->
            allIngredients[a]
        }
    }

    // endregion

    // region Synchronisation

    suspend fun performPartialSync() {
        Log.i(TAG, "Starting sync")
        // An empty database has no sync time, which the partial sync needs: it is filled in full.
        if (recipeCount == 0L) { recipeDatabase.performFullSync(); return }
        // Runs only when the database already has recipes, after the full-sync branch above.
        val result = recipeDatabase.performPartialSync()
        Log.i(TAG, "Finished sync")

        // Cookbooks are regenerated only when the sync reports changed facets.
        if (result.updatedFacetIds.isEmpty()) {
            return
        }

        Log.i(TAG, "New facets available")
        // The current favorites are taken once: the live flow never completes.
        recipeRepository.getAllFavoriteIds().first().let { bookmarks ->
            val favoriteRecipes = recipeDatabase.getRecipesByLegacyIds(bookmarks).map { it.uid }

            // Favorites are converted from legacy ids to uids before cookbook generation.
            recipeDatabase.generateCookbooks(favoriteRecipes)
        }
    }

    // endregion

    // region Util

    private fun StringBuilder.appendWithSpace(addition: String) {
        // Prefixes a space to every part, so the built query starts with a space and its parts
        // never run together.
        append(" $addition")
    }

    // endregion

    companion object {
        private const val TAG = "RecipeDB"
    }
}
