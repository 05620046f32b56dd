package arla.activities.se.arla.android.util.search

import androidx.annotation.ArrayRes
import arla.activities.se.arla.android.R

/**
 * Every search filter. propertyIdsArrayRes names the string array of RDB property ids the filter
 * matches; 0 means the filter has no ids.
 */
enum class SearchFilterEnum(@ArrayRes val propertyIdsArrayRes: Int = 0) {
    ACCESSORIES, APPETIZERS, BAKERY, BREAD, BREAKFAST, BRUNCH, BUFFET, CAFE, CAKE, CHEAP(R.array.search_filter_cheap), CHEESE,
    CHICKEN(R.array.search_filter_chicken), CHRISTMAS, CONFECTIONERY, DESSERT(R.array.search_filter_dessert),
    DIPS_DRESSINGS, DRINKS, EASTER, EVENING, EVERYDAY(R.array.search_filter_everyday), FISH(R.array.search_filter_fish),
    FISH_SHELLFISH(R.array.search_filter_fish), FRUIT, GI(R.array.search_filter_gi), HALLOWEEN, ICE, KINDERGARTEN, LEGUMES,
    LOW_FAT(R.array.search_filter_low_fat), LUNCH, LUNCH_BOX, MAIN_COURSE(R.array.search_filter_main_course), MEAT(R.array.search_filter_meat),
    NEW_YEAR, NOGLEHULSMAERKET, PARTY, PASTA, PIES, PIZZA, QUICK(R.array.search_filter_quick), RAMADAN,
    RESTAURANT, RETIREMENT_HOME, SALAD, SANDWICH, SAUCE, SCHOOL, SMORREBROD, SNACK(R.array.search_filter_snack), SNACK_TAPAS, SOUP,
    SPECIAL_FAVORITES, SPECIAL_NEW, STARTER(R.array.search_filter_starter), STEW, SUMMER, SWEET_BREAD(R.array.search_filter_sweet_bread),
    SWEET_THINGS, TACOS, TAKE_AWAY, VEGETABLES(R.array.search_filter_vegetables),
    VEGETARIAN(R.array.search_filter_vegetarian), WOK
}
