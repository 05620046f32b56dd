/*
 * Exposes on/off switches for app features, each read from a boolean resource through the
 * application instance's Resources. Functions and property getters behave the same way: each
 * access calls readBoolRes again and nothing is cached, so the value follows whichever resource
 * configuration applies at that moment. The App instance must therefore be available before any
 * toggle is asked for.
 */
package arla.activities.se.arla.android.util.features

import androidx.annotation.BoolRes

import arla.activities.se.arla.android.app.App

object FeatureToggles {

    fun isSingleUserProfileEnabled() = readBoolRes(2131034153)
    fun isKillSwitchEnabled() = readBoolRes(2131034143)
    fun isUnlockCookbooksEnabled() = readBoolRes(2131034158)
    fun isUserPreferencesEnabled() = readBoolRes(2131034159)
    fun isLoyaltyEnabled() = readBoolRes(2131034144)
    fun isWeeklyMostRatedEnabled() = readBoolRes(2131034163)

    /**
     * This property has a get() with no backing field, so like the functions it re-reads its
     * resource on each access.
     */
    val isDebugEnabled get() = readBoolRes(2131034132)
    fun useDottedDayFormat() = readBoolRes(2131034133)
    fun isBestRatedEnabled() = readBoolRes(2131034126)
    val isAboutContentEnabled get() = readBoolRes(2131034123)
    val isForYouEnabled get() = readBoolRes(2131034142)
    val isAdvancedMealPlanEnabled get() = readBoolRes(2131034125)
    fun isCdbEnabled() = readBoolRes(2131034128)
    fun isDailyRecipeEnabled() = readBoolRes(2131034130)
    val isMealPlanOverviewEnabled get() = readBoolRes(2131034145)
    fun isSplashLayoutEnabled() = readBoolRes(2131034157)
    val isFacetSliderEnabled get() = readBoolRes(2131034137)
    fun isFindRecipesFromFilterEnabled() = readBoolRes(2131034138)
    fun isAddRecipeEnabled() = readBoolRes(2131034124)
    fun isEmptyFridgeEnabled() = readBoolRes(2131034134)
    fun isNewSearchUiEnabled() = readBoolRes(2131034147)
    fun isPromotedProductsEnabled() = readBoolRes(2131034148)
    fun isSearchOverviewArticlesEnabled() = readBoolRes(2131034151)
    fun isShoppingListDeliveryEnabled() = readBoolRes(2131034152)
    fun isMilliliterUnitEnabled() = readBoolRes(2131034146)
    fun isBundleHeaderColorEnabled() = readBoolRes(2131034127)
    fun isCouponsEnabled() = readBoolRes(2131034129)
    fun isWeeklyMenuInfoEnabled() = readBoolRes(2131034161)
    fun isWeeklyMenusEnabled() = readBoolRes(2131034162)
    fun isSearchFilterEnabled() = readBoolRes(2131034149)
    val isSearchOverviewEnabled get() = readBoolRes(2131034150)

    /**
     * Resources.getBoolean throws Resources.NotFoundException when the id has no boolean resource,
     * so an unknown id fails here instead of returning false.
     */
    fun readBoolRes(@BoolRes boolRes: Int): Boolean {
        return App.getAppInstance().resources.getBoolean(boolRes)
    }
}
