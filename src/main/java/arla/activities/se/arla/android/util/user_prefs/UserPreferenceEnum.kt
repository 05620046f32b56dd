package arla.activities.se.arla.android.util.user_prefs

import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.search.SearchFilterEnum

/**
 * The diet preferences. primaryKey is the stored preference's key; the RDB property ids are those
 * of the matching search filter.
 */
enum class UserPreferenceEnum(val primaryKey: Int, private val filter: SearchFilterEnum) {
    MAIN_INGREDIENT_MEAT(1, SearchFilterEnum.MEAT),
    MAIN_INGREDIENT_FISH(2, SearchFilterEnum.FISH_SHELLFISH),
    MAIN_INGREDIENT_CHICKEN(3, SearchFilterEnum.CHICKEN),
    MAIN_INGREDIENT_LEGUMES(4, SearchFilterEnum.LEGUMES),
    PROPERTY_CHEAP(5, SearchFilterEnum.CHEAP),
    PROPERTY_LOW_FAT(6, SearchFilterEnum.LOW_FAT),
    PROPERTY_QUICK(7, SearchFilterEnum.QUICK),
    RECIPE_TYPE_STARTER(8, SearchFilterEnum.STARTER),
    RECIPE_TYPE_MAIN_COURSE(9, SearchFilterEnum.MAIN_COURSE),
    RECIPE_TYPE_DESSERT(10, SearchFilterEnum.DESSERT),
    RECIPE_TYPE_BAKE(11, SearchFilterEnum.CAKE),
    EXTRA_DIET_VEGETARIAN(12, SearchFilterEnum.VEGETARIAN),
    EXTRA_DIET_GI(13, SearchFilterEnum.GI);

    val propertyIds: List<Long>
        get() = Util.loadLongArray(filter.propertyIdsArrayRes).toList()

    /** Every preference is stored. */
    fun isNotPersisted() = false

    fun isExtraDiet() = this == EXTRA_DIET_VEGETARIAN || this == EXTRA_DIET_GI

    companion object {
        /** Meat, fish and chicken make no sense for a vegetarian. */
        @JvmStatic
        fun getExcludedUserPrefsForVegetarian() = listOf(MAIN_INGREDIENT_MEAT, MAIN_INGREDIENT_FISH, MAIN_INGREDIENT_CHICKEN)

        @JvmStatic
        fun getVegetarianDependentItems() = getExcludedUserPrefsForVegetarian()
    }
}
