/*
 * Lists every search filter as an enum constant. Some constants pass a string-array resource to
 * the constructor and the rest take the default. Reading propertyIdsArrayRes is the only
 * behaviour; resolving the array into ids happens wherever the value is used.
 */
package arla.activities.se.arla.android.util.search

import androidx.annotation.ArrayRes
import arla.activities.se.arla.android.R

/**
 * Every search filter. propertyIdsArrayRes names the string array of RDB property ids the filter
 * matches; 0 means the filter has no ids.
 */
enum class SearchFilterEnum(@ArrayRes val propertyIdsArrayRes: Int = 0) {
    /**
     * Constants without an argument, such as BAKERY, BREAKFAST and CAFE, get propertyIdsArrayRes
     * 0.
     */
    ACCESSORIES(R.array.search_filter_accessories), APPETIZERS(R.array.search_filter_appetizers), BAKERY, BREAD(R.array.search_filter_bread), BREAKFAST, BRUNCH(R.array.search_filter_brunch), BUFFET(R.array.search_filter_buffet), CAFE, CAKE, CHEAP(R.array.search_filter_cheap), CHEESE(R.array.search_filter_cheese),
    CHICKEN(R.array.search_filter_chicken), CHRISTMAS(R.array.search_filter_christmas), CONFECTIONERY, DESSERT(R.array.search_filter_dessert),
    DIPS_DRESSINGS, DRINKS(R.array.search_filter_drinks), EASTER(R.array.search_filter_easter), EVENING, EVERYDAY(R.array.search_filter_everyday), FISH(R.array.search_filter_fish),
    /**
     * FISH_SHELLFISH reuses search_filter_fish, so it matches exactly the same property ids as
     * FISH.
     */
    FISH_SHELLFISH(R.array.search_filter_fish), FRUIT(R.array.search_filter_fruit), GI(R.array.search_filter_gi), HALLOWEEN(R.array.search_filter_halloween), ICE, KINDERGARTEN, LEGUMES(R.array.search_filter_legumes),
    LOW_FAT(R.array.search_filter_low_fat), LUNCH(R.array.search_filter_lunch), LUNCH_BOX, MAIN_COURSE(R.array.search_filter_main_course), MEAT(R.array.search_filter_meat),
    NEW_YEAR(R.array.search_filter_new_year), NOGLEHULSMAERKET, PARTY(R.array.search_filter_party), PASTA(R.array.search_filter_pasta), PIES(R.array.search_filter_pies), PIZZA(R.array.search_filter_pizza), QUICK(R.array.search_filter_quick), RAMADAN(R.array.search_filter_ramadan),
    RESTAURANT, RETIREMENT_HOME, SALAD(R.array.search_filter_salad), SANDWICH(R.array.search_filter_sandwich), SAUCE(R.array.search_filter_sauce), SCHOOL, SMORREBROD, SNACK(R.array.search_filter_snack), SNACK_TAPAS, SOUP(R.array.search_filter_soup),
    /**
     * Constants are in alphabetical order; inserting one shifts the ordinal and entries position
     * of all later constants.
     */
    SPECIAL_FAVORITES, SPECIAL_NEW, STARTER(R.array.search_filter_starter), STEW(R.array.search_filter_stew), SUMMER(R.array.search_filter_summer), SWEET_BREAD(R.array.search_filter_sweet_bread),
    SWEET_THINGS(R.array.search_filter_sweet_things), TACOS(R.array.search_filter_tacos), TAKE_AWAY, VEGETABLES(R.array.search_filter_vegetables),
    VEGETARIAN(R.array.search_filter_vegetarian), WOK(R.array.search_filter_wok)
}
