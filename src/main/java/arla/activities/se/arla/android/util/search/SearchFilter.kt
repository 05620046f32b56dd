package arla.activities.se.arla.android.util.search

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import arla.activities.se.arla.android.util.Util
import dk.lorredor.recipecore.models.SearchPredicate

/**
 * Represents an individual search filter.
 *
 * Each constructed SearchFilter will save a checked state per search area.
 *
 * See the searchFilterCategory & searchFilterEnum parameter comments for how these affect outcome of filter application.
 */
class SearchFilter(
    /**
     * Used to determine what way the filter is applied in the search predicate.
     */
    val searchFilterCategory: SearchFilterCategory,
    /**
     * Used to determine _which_ exact filter is applied in the search predicate.
     */
    val searchFilterEnum: SearchFilterEnum,
    /**
     * Displayed name of the filter.
     */
    @StringRes val name: Int,
    /**
     * Used to determine the displayed icon for the filter.
     */
    @DrawableRes val icon: Int,

    /**
     * When this parameter is set, it overrides name in quick search.
     */
    @StringRes val quickSearchNameOverride: Int? = null,
) {
    /**
     * Each id from the array resource becomes "rdb:<id>"; for example 42 gives "rdb:42". Through
     * the lazy rdbIds, the resource is read on first use only.
     */
    private fun buildRdbIds(): List<String> {
        return Util.loadIdsFromArray(searchFilterEnum.propertyIdsArrayRes).map {
            "rdb:$it"
        }
    }

    /**
     * Ids from the filter's string array resource, each prefixed with "rdb:".
     */
    val rdbIds: List<String> by lazy { buildRdbIds() }

    /**
     * Checked state per search area.
     */
    private val checkedStates: MutableMap<SearchArea, Boolean> = mutableMapOf()

    /**
     * Apply this filter to the predicate, based on the states searchFilterEnum & searchFilterCategory.
     */
    fun addToPredicate(predicate: SearchPredicate) {
        // The special filters take precedence over the category and never use rdbIds, whatever
        // category they were built with.
        when (searchFilterEnum) {
            SearchFilterEnum.SPECIAL_NEW -> predicate.setClockToNow()
            SearchFilterEnum.SPECIAL_FAVORITES -> predicate.enableFavoritesOnly()
            else ->
                /* If filter is not one of special filters, add it based on category */
                when (searchFilterCategory) {
                    // PROPERTIES adds its ids one at a time. Every other category hands the whole
                    // list to its own slot in the predicate.
                    SearchFilterCategory.PROPERTIES -> rdbIds.forEach { predicate.addSinglePropertyId(it) }
                    SearchFilterCategory.MAIN_INGREDIENT -> predicate.addPrimaryPropertyIds(rdbIds)
                    SearchFilterCategory.RECIPE_TYPE -> predicate.addSecondaryPropertyIds(rdbIds)
                    SearchFilterCategory.RECIPE_FOR -> predicate.addTertiaryPropertyIds(rdbIds)
                    SearchFilterCategory.MEAL -> predicate.addQuaternaryPropertyIds(rdbIds)
                    SearchFilterCategory.BAKE -> predicate.addQuinaryPropertyIds(rdbIds)
                    SearchFilterCategory.OCCASION -> predicate.addSenaryPropertyIds(rdbIds)
                }
        }
    }

    /**
     * Remove this filter from the predicate, based on the states searchFilterEnum & searchFilterCategory.
     */
    fun removeFromPredicate(predicate: SearchPredicate) {

        // This must mirror addToPredicate branch for branch, so that removing a filter undoes
        // exactly what adding it did.
        when (searchFilterEnum) {
            SearchFilterEnum.SPECIAL_NEW -> predicate.clearClock()
            SearchFilterEnum.SPECIAL_FAVORITES -> predicate.clearFavoritesOnly()
            else ->
                when (searchFilterCategory) {
                    SearchFilterCategory.PROPERTIES -> rdbIds.forEach { predicate.removeSinglePropertyId(it) }
                    SearchFilterCategory.MAIN_INGREDIENT -> predicate.removePrimaryPropertyIds(rdbIds)
                    SearchFilterCategory.RECIPE_TYPE -> predicate.removeSecondaryPropertyIds(rdbIds)
                    SearchFilterCategory.RECIPE_FOR -> predicate.removeTertiaryPropertyIds(rdbIds)
                    SearchFilterCategory.MEAL -> predicate.removeQuaternaryPropertyIds(rdbIds)
                    SearchFilterCategory.BAKE -> predicate.removeQuinaryPropertyIds(rdbIds)
                    SearchFilterCategory.OCCASION -> predicate.removeSenaryPropertyIds(rdbIds)
                }
        }
    }

    /**
     * Returns checked state for a given area. If no value has been given, will create and save default by which to
     * return "false".
     */
    fun isChecked(searchArea: SearchArea): Boolean {
        // A read has a side effect: an area with no record gets false stored for it.
        val record = checkedStates[searchArea]
        if (record != null) {
            return record;
        } else {
            checkedStates[searchArea] = false
            return false
        }
    }

    /**
     * Stores checked state to map in instance which stores states locally.
     */
    fun setChecked(searchArea: SearchArea, checked: Boolean) {
        // The state belongs to this instance and this area only. Checking a filter in one area
        // leaves it unchecked in the others.
        checkedStates[searchArea] = checked
    }
}
