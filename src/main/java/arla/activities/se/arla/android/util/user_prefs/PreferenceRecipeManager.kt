package arla.activities.se.arla.android.util.user_prefs

import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.DiskCache
import arla.activities.se.arla.android.util.Randoms
import arla.activities.se.arla.android.util.daily_recipe.DailyRecipeObj
import dk.lorredor.recipecore.realmModels.Recipe

/**
 * Recipes picked by the user's diet preferences: the "for you" list and the daily recipe, which
 * is drawn from that list once a day and cached until midnight.
 */
class PreferenceRecipeManager private constructor() {

    private var forYouRecipes: List<Recipe>? = null

    /** Set when the preferences changed since the list was last shown. */
    var isRefreshNeeded = false
        private set

    fun refresh() {
        forYouRecipes = null
        isRefreshNeeded = true
    }

    fun clearCache() {
        forYouRecipes = null
        isRefreshNeeded = false
    }

    /** Recipes with the enabled preferences' properties, or every recipe when none is enabled. */
    suspend fun getForYouRecipes(recipeDB: RecipeDB): List<Recipe> = forYouRecipes ?: run {
        val propertyIds = UserPreferenceManager.getEnabledItems().flatMap { it.userPreferenceEnum.propertyIds }
        val extraDiet = UserPreferenceManager.getEnabledExtraDietItems().firstOrNull()?.userPreferenceEnum
        if (propertyIds.isEmpty()) recipeDB.getAllRecipes()
        else recipeDB.getRecipesByLegacyIds(recipeDB.getRecipesForPropertyIds(propertyIds.toTypedArray(), extraDiet, false))
    }.also { forYouRecipes = it }

    suspend fun getDailyRecipe(recipeDB: RecipeDB): DailyRecipeObj? = DiskCache.getInstance().dailyRecipe
        ?: getForYouRecipes(recipeDB).takeIf { it.isNotEmpty() }
            ?.let { recipeDB.getDailyRecipe(it[Randoms.getRandom().nextInt(it.size)].legacyId) }
            ?.also { DiskCache.getInstance().cacheDailyRecipe(it) }

    suspend fun getDailyRecipeObj(recipeDB: RecipeDB) = getDailyRecipe(recipeDB)

    companion object {
        val instance = PreferenceRecipeManager()
    }
}
