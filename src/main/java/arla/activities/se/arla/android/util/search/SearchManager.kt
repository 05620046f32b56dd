package arla.activities.se.arla.android.util.search

import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.models.quick_search.QuickSearchColumn
import arla.activities.se.arla.android.models.quick_search.QuickSearchItem
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.BuildTarget
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.addAndReturn

import dk.lorredor.recipecore.models.SearchPredicate

import kotlinx.coroutines.flow.Flow

/**
 * A process-wide singleton, so filter checks, predicates and callbacks are shared by every screen
 * for each SearchArea.
 */
object SearchManager {

	// <editor-fold desc="Variables">

	private val categories: MutableList<SearchFilterCategory> = mutableListOf()
	private val allFilters: MutableList<SearchFilter> = mutableListOf()
	private val quickSearchFilters: MutableList<SearchFilter> = mutableListOf()
	private val quickSearchItems: MutableList<QuickSearchItem> = mutableListOf<QuickSearchItem>()
	private val quickSearchColumns: MutableList<QuickSearchColumn> = mutableListOf<QuickSearchColumn>()

	private val callbacksByArea: MutableMap<SearchArea, MutableList<SearchParametersCallback>> = mutableMapOf()
	private val predicatesByArea: MutableMap<SearchArea, SearchPredicate> = mutableMapOf()

	private val pendingSearches = mutableListOf<Any?>()
	private val pendingRequests = mutableListOf<Any?>()

	private val countHandler: Handler

	/**
	 * Slower device tiers give larger values: 350, 600 and 700. The FAST tier gives -1 instead of
	 * a positive value.
	 */
	val delay: Long
		get() = when (Util.getDeviceSpeed()) {
			Util.DeviceSpeed.FAST -> -1L
			Util.DeviceSpeed.NORMAL -> 350L
			Util.DeviceSpeed.SLOW -> 600L
			Util.DeviceSpeed.SUPER_SLOW -> 700L
		}

	// </editor-fold>

	// <editor-fold desc="Initialization">

	init {
		// The thread must be started before its looper is read, because a HandlerThread that has
		// not started has no looper yet. All scheduled counts run on this thread, off the main
		// thread.
		val handlerThread = HandlerThread("CountHandlerThread")
		handlerThread.start()
		countHandler = Handler(handlerThread.looper)

		// The order added here is the order getCategories returns. Each category listed should
		// have filters in the matching branch below, or getFiltersByCategory returns an empty list
		// for it.
		when (BuildTarget.getSelected()) {
			BuildTarget.SE -> {
				categories.add(SearchFilterCategory.PROPERTIES)
				categories.add(SearchFilterCategory.MEAL)
				categories.add(SearchFilterCategory.MAIN_INGREDIENT)
				categories.add(SearchFilterCategory.RECIPE_TYPE)
				categories.add(SearchFilterCategory.BAKE)
				categories.add(SearchFilterCategory.OCCASION)
			}
			BuildTarget.DK -> {
				categories.add(SearchFilterCategory.PROPERTIES)
				categories.add(SearchFilterCategory.MEAL)
				categories.add(SearchFilterCategory.MAIN_INGREDIENT)
				categories.add(SearchFilterCategory.RECIPE_TYPE)
			}
			BuildTarget.CHEASY -> {
				categories.add(SearchFilterCategory.PROPERTIES)
				categories.add(SearchFilterCategory.MAIN_INGREDIENT)
				categories.add(SearchFilterCategory.RECIPE_TYPE)
			}
			BuildTarget.ARLA_PRO_SE -> {
				categories.add(SearchFilterCategory.PROPERTIES)
				categories.add(SearchFilterCategory.MAIN_INGREDIENT)
				categories.add(SearchFilterCategory.RECIPE_TYPE)
				categories.add(SearchFilterCategory.RECIPE_FOR)
			}
			BuildTarget.ARLA_PRO_DK -> {
				categories.add(SearchFilterCategory.PROPERTIES)
				categories.add(SearchFilterCategory.MAIN_INGREDIENT)
				categories.add(SearchFilterCategory.RECIPE_TYPE)
			}
		}

		//Filter
		when (BuildTarget.getSelected()) {
			BuildTarget.SE -> {
				// Properties
				var filterCategory: SearchFilterCategory = SearchFilterCategory.PROPERTIES

				// Each filter is registered in allFilters through addAndReturn and also kept in a
				// local, so the quick search tree reuses the same instance that holds the checked
				// state.
				val cheap = SearchFilter(filterCategory, SearchFilterEnum.CHEAP, R.string.filterTitleCheap, R.drawable.filter_thumb_cheap).let { allFilters.addAndReturn(it) }
				val lowFat = SearchFilter(filterCategory, SearchFilterEnum.LOW_FAT, R.string.filterTitleLowFat, R.drawable.filter_thumb_lowfat).let { allFilters.addAndReturn(it) }
				val quick = SearchFilter(filterCategory, SearchFilterEnum.QUICK, R.string.filterTitleQuick, R.drawable.filter_thumb_quick).let { allFilters.addAndReturn(it) }
				val gi = SearchFilter(filterCategory, SearchFilterEnum.GI, R.string.filterTitleGi, R.drawable.filter_thumb_gi).let { allFilters.addAndReturn(it) }
				val vegetarian = SearchFilter(filterCategory, SearchFilterEnum.VEGETARIAN, R.string.filterTitleVegetarian, R.drawable.filter_thumb_vegetarian).let { allFilters.addAndReturn(it) }
				val favorite = SearchFilter(filterCategory, SearchFilterEnum.SPECIAL_FAVORITES, R.string.filterTitleFavorite, R.drawable.filter_thumb_favorites).let { allFilters.addAndReturn(it) }
				val `new` = SearchFilter(filterCategory, SearchFilterEnum.SPECIAL_NEW, R.string.filterTitleNewRecipe, R.drawable.filter_thumb_new).let { allFilters.addAndReturn(it) }
				val everyday = SearchFilter(filterCategory, SearchFilterEnum.EVERYDAY, R.string.filterTitleEveryday, R.drawable.filter_thumb_everyday).let { allFilters.addAndReturn(it) }

				// Meal
				filterCategory = SearchFilterCategory.MEAL

				val starter = SearchFilter(filterCategory, SearchFilterEnum.STARTER, R.string.filterTitleStarter, R.drawable.filter_thumb_starter).let { allFilters.addAndReturn(it) }
				val main = SearchFilter(filterCategory, SearchFilterEnum.MAIN_COURSE, R.string.filterTitleMainCourse, R.drawable.filter_thumb_main).let { allFilters.addAndReturn(it) }
				val dessert = SearchFilter(filterCategory, SearchFilterEnum.DESSERT, R.string.filterTitleDessert, R.drawable.filter_thumb_dessert).let { allFilters.addAndReturn(it) }
				val snack = SearchFilter(filterCategory, SearchFilterEnum.SNACK, R.string.filterTitleSnack, R.drawable.filter_thumb_snack).let { allFilters.addAndReturn(it) }
				val lunch = SearchFilter(filterCategory, SearchFilterEnum.LUNCH, R.string.filterTitleLunch, R.drawable.filter_thumb_lunch).let { allFilters.addAndReturn(it) }
				val accessories = SearchFilter(filterCategory, SearchFilterEnum.ACCESSORIES, R.string.filterTitleAccessories, R.drawable.filter_thumb_accessories).let { allFilters.addAndReturn(it) }
				val appetizers = SearchFilter(filterCategory, SearchFilterEnum.APPETIZERS, R.string.filterTitleAppetisers, R.drawable.filter_thumb_appetisers).let { allFilters.addAndReturn(it) }

				// Ingredients
				filterCategory = SearchFilterCategory.MAIN_INGREDIENT

				val meat = SearchFilter(filterCategory, SearchFilterEnum.MEAT, R.string.filterTitleMeat, R.drawable.filter_thumb_meat).let { allFilters.addAndReturn(it) }
				val fish = SearchFilter(filterCategory, SearchFilterEnum.FISH_SHELLFISH, R.string.filterTitleFishAndSeafood, R.drawable.filter_thumb_fish).let { allFilters.addAndReturn(it) }
				val chicken = SearchFilter(filterCategory, SearchFilterEnum.CHICKEN, R.string.filterTitleChicken, R.drawable.filter_thumb_chicken).let { allFilters.addAndReturn(it) }
				val vegetables = SearchFilter(filterCategory, SearchFilterEnum.VEGETABLES, R.string.filterTitleVegetables, R.drawable.filter_thumb_vegetables, R.string.filterTitleVegetablesSpecial).let { allFilters.addAndReturn(it) }
				val legumes = SearchFilter(filterCategory, SearchFilterEnum.LEGUMES, R.string.filterTitleLegumes, R.drawable.filter_thumb_legumes).let { allFilters.addAndReturn(it) }
				val cheese = SearchFilter(filterCategory, SearchFilterEnum.CHEESE, R.string.filterTitleCheese, R.drawable.filter_thumb_cheese).let { allFilters.addAndReturn(it) }
				val fruit = SearchFilter(filterCategory, SearchFilterEnum.FRUIT, R.string.filterTitleFruit, R.drawable.filter_thumb_fruits).let { allFilters.addAndReturn(it) }

				// Type of recipe
				filterCategory = SearchFilterCategory.RECIPE_TYPE

				val soup = SearchFilter(filterCategory, SearchFilterEnum.SOUP, R.string.filterTitleSoup, R.drawable.filter_thumb_soup).let { allFilters.addAndReturn(it) }
				val sandwich = SearchFilter(filterCategory, SearchFilterEnum.SANDWICH, R.string.filterTitleSandwiches, R.drawable.filter_thumb_sandwiches).let { allFilters.addAndReturn(it) }
				val salad = SearchFilter(filterCategory, SearchFilterEnum.SALAD, R.string.filterTitleSalad, R.drawable.filter_thumb_salad).let { allFilters.addAndReturn(it) }
				val drinks = SearchFilter(filterCategory, SearchFilterEnum.DRINKS, R.string.filterTitleDrinks, R.drawable.filter_thumb_drinks).let { allFilters.addAndReturn(it) }
				val sweetThings = SearchFilter(filterCategory, SearchFilterEnum.SWEET_THINGS, R.string.filterTitleSweets, R.drawable.filter_thumb_sweet_things).let { allFilters.addAndReturn(it) }
				val sauce = SearchFilter(filterCategory, SearchFilterEnum.SAUCE, R.string.filterTitleSauces, R.drawable.filter_thumb_saus).let { allFilters.addAndReturn(it) }
				val pizza = SearchFilter(filterCategory, SearchFilterEnum.PIZZA, R.string.filterTitlePizza, R.drawable.filter_thumb_pizza).let { allFilters.addAndReturn(it) }
				val wok = SearchFilter(filterCategory, SearchFilterEnum.WOK, R.string.filterTitleWok, R.drawable.filter_thumb_wok).let { allFilters.addAndReturn(it) }
				val stew = SearchFilter(filterCategory, SearchFilterEnum.STEW, R.string.filterTitleStew, R.drawable.filter_thumb_stew).let { allFilters.addAndReturn(it) }
				val tacos = SearchFilter(filterCategory, SearchFilterEnum.TACOS, R.string.filterTitleTacos, R.drawable.filter_thumb_tacos).let { allFilters.addAndReturn(it) }
				val pasta = SearchFilter(filterCategory, SearchFilterEnum.PASTA, R.string.filterTitlePasta, R.drawable.filter_thumb_pasta).let { allFilters.addAndReturn(it) }

				// Baking
				filterCategory = SearchFilterCategory.BAKE

				val bread = SearchFilter(filterCategory, SearchFilterEnum.BREAD, R.string.filterTitleBread, R.drawable.filter_thumb_bread).let { allFilters.addAndReturn(it) }
				val sweetBread = SearchFilter(filterCategory, SearchFilterEnum.SWEET_BREAD, R.string.filterTitleSweetBread, R.drawable.filter_thumb_sweet_bread).let { allFilters.addAndReturn(it) }
				val pies = SearchFilter(filterCategory, SearchFilterEnum.PIES, R.string.filterTitlePies, R.drawable.filter_thumb_pies).let { allFilters.addAndReturn(it) }

				//Occasion
				filterCategory = SearchFilterCategory.OCCASION

				val brunch = SearchFilter(filterCategory, SearchFilterEnum.BRUNCH, R.string.filterTitleBrunch, R.drawable.filter_thumb_brunch).let { allFilters.addAndReturn(it) }
				val buffet = SearchFilter(filterCategory, SearchFilterEnum.BUFFET, R.string.filterTitleBuffet, R.drawable.filter_thumb_buffet).let { allFilters.addAndReturn(it) }
				val party = SearchFilter(filterCategory, SearchFilterEnum.PARTY, R.string.filterTitleParty, R.drawable.filter_thumb_party).let { allFilters.addAndReturn(it) }
				val christmas = SearchFilter(filterCategory, SearchFilterEnum.CHRISTMAS, R.string.filterTitleChristmas, R.drawable.filter_thumb_christmas).let { allFilters.addAndReturn(it) }
				val ramadan = SearchFilter(filterCategory, SearchFilterEnum.RAMADAN, R.string.filterRamadan, R.drawable.filter_thumb_ramadan).let { allFilters.addAndReturn(it) }
				val easter = SearchFilter(filterCategory, SearchFilterEnum.EASTER, R.string.filterTitleEaster, R.drawable.filter_thumb_easter).let { allFilters.addAndReturn(it) }
				val newYear = SearchFilter(filterCategory, SearchFilterEnum.NEW_YEAR, R.string.filterTitleNewYear, R.drawable.filter_thumb_new_year).let { allFilters.addAndReturn(it) }
				val summer = SearchFilter(filterCategory, SearchFilterEnum.SUMMER, R.string.filterTitleSummer, R.drawable.filter_thumb_summer).let { allFilters.addAndReturn(it) }
				val halloween = SearchFilter(filterCategory, SearchFilterEnum.HALLOWEEN, R.string.filterTitleHalloween, R.drawable.filter_thumb_halloween).let { allFilters.addAndReturn(it) }

				// Quick search filters
				quickSearchFilters.add(main)
				quickSearchFilters.add(starter)
				quickSearchFilters.add(dessert)
				quickSearchFilters.add(snack)
				quickSearchFilters.add(quick)
				quickSearchFilters.add(favorite)

				// The leaf row holds the quick, cheap, everyday, vegetarian, GI and low-fat
				// filters. The variable names do not decide the content; the filter passed does.
				val quickSearchFavorits = QuickSearchItem(quick, 3)
				val quickSearchNew = QuickSearchItem(cheap, 3)
				val quickSearchEveryday = QuickSearchItem(everyday, 3)
				val quickSearchVegetarian = QuickSearchItem(vegetarian, 3)
				val quickSearchGi = QuickSearchItem(gi, 3)
				val quickSearchLowfat = QuickSearchItem(lowFat, 3)

				// The two leaf lists differ only in third place: vegetarian in the first, everyday
				// in the second.
				val lastQSListPropertydFv = listOf(quickSearchFavorits, quickSearchNew, quickSearchVegetarian, quickSearchGi, quickSearchLowfat)
				val lastQSListPropertydEv = listOf(quickSearchFavorits, quickSearchNew, quickSearchEveryday, quickSearchGi, quickSearchLowfat)

				// Column 2 items
				val QSmip = QuickSearchItem(meat, 2, lastQSListPropertydEv)
				// The second argument follows the column depth: 1 for the first column, 2 for the
				// middle column and 3 for leaves.
				val QSchicken = QuickSearchItem(chicken, 2, lastQSListPropertydEv)
				val QSfish = QuickSearchItem(fish, 2, lastQSListPropertydEv)
				val QSvegetables = QuickSearchItem(vegetables, 2, lastQSListPropertydFv)
				val QSvegetarian = QuickSearchItem(vegetarian, 2, lastQSListPropertydEv)
				val QSsoup = QuickSearchItem(soup, 2, lastQSListPropertydFv)
				val QScheese = QuickSearchItem(cheese, 2, lastQSListPropertydEv)
				val QSSandwich = QuickSearchItem(sandwich, 2, lastQSListPropertydFv)
				val QSdrink = QuickSearchItem(drinks, 2, lastQSListPropertydEv)
				val QSPies = QuickSearchItem(pies, 2, lastQSListPropertydFv)
				val QSbread = QuickSearchItem(bread, 2, lastQSListPropertydEv)
				val QSsweetBread = QuickSearchItem(sweetBread, 2, lastQSListPropertydEv)
				val QSfruit = QuickSearchItem(fruit, 2, lastQSListPropertydEv)
				val QSsweetsTings = QuickSearchItem(sweetThings, 2, lastQSListPropertydEv)
				val QSsauce = QuickSearchItem(sauce, 2, lastQSListPropertydFv)
				val QSsalad = QuickSearchItem(salad, 2, lastQSListPropertydEv)
				val QSappetizers = QuickSearchItem(appetizers, 2, lastQSListPropertydFv)


				// Main course column2
				val listMainCoursePropertyListFvIngr = listOf(QSmip, QSchicken, QSfish, QSvegetables, QSvegetarian)
				// Starter column2
				val listStarterPropertyListFvIngr = listOf(QSfish, QSsoup, QSvegetables, QScheese, QSmip)
				// Snack column2
				val listSnackPropertyListFvIngr = listOf(QSSandwich, QSdrink, QSPies, QSbread, QSsweetBread)
				//Dessert column2
				val listDessertPropertyListFvIngr = listOf(QSfruit, QSsweetBread, QSPies, QSsweetsTings, QScheese)
				//Accessories column2
				val listAccessoriesPropertyListFvIngr = listOf(QSbread, QSsauce, QSsalad, QSappetizers, QSvegetables)


				//Create main
				val QSmainCourseCategory = QuickSearchItem(main, 1, listMainCoursePropertyListFvIngr)
				// Each top-level item's children form the second column when it is followed.
				val QSstarterCategory = QuickSearchItem(starter, 1, listStarterPropertyListFvIngr)
				val QSsnackCategory = QuickSearchItem(snack, 1, listSnackPropertyListFvIngr)
				val QSDserrtCategory = QuickSearchItem(dessert, 1, listDessertPropertyListFvIngr)
				val QSAccessoriesCategory = QuickSearchItem(accessories, 1, listAccessoriesPropertyListFvIngr)

				// Add main meal course
				quickSearchItems.add(QSmainCourseCategory)
				quickSearchItems.add(QSstarterCategory)
				quickSearchItems.add(QSsnackCategory)
				quickSearchItems.add(QSDserrtCategory)
				quickSearchItems.add(QSAccessoriesCategory)
			}

			BuildTarget.DK -> {
				// Properties
				var filterCategory: SearchFilterCategory = SearchFilterCategory.PROPERTIES

				val new = SearchFilter(filterCategory, SearchFilterEnum.SPECIAL_NEW, R.string.filterTitleNewRecipe, R.drawable.filter_thumb_new).let { allFilters.addAndReturn(it) }
				val quick = SearchFilter(filterCategory, SearchFilterEnum.QUICK, R.string.filterTitleQuick, R.drawable.filter_thumb_quick).let { allFilters.addAndReturn(it) }
				val lowFat = SearchFilter(filterCategory, SearchFilterEnum.LOW_FAT, R.string.filterTitleLowFat, R.drawable.filter_thumb_lowfat).let { allFilters.addAndReturn(it) }
				val vegetarian = SearchFilter(filterCategory, SearchFilterEnum.VEGETARIAN, R.string.filterTitleVegetarian, R.drawable.filter_thumb_vegetarian).let { allFilters.addAndReturn(it) }
				val favorite = SearchFilter(filterCategory, SearchFilterEnum.SPECIAL_FAVORITES, R.string.filterTitleFavorite, R.drawable.filter_thumb_favorites).let { allFilters.addAndReturn(it) }
				val nogHul = SearchFilter(filterCategory, SearchFilterEnum.NOGLEHULSMAERKET, R.string.filterTitleNoglehuls, R.drawable.filter_thumb_nogelhuls, R.string.filterTitleNoglehulsSpecial).let { allFilters.addAndReturn(it) }

				// Meal
				filterCategory = SearchFilterCategory.MEAL

				val main = SearchFilter(filterCategory, SearchFilterEnum.MAIN_COURSE, R.string.filterTitleMainCourse, R.drawable.filter_thumb_main).let { allFilters.addAndReturn(it) }
				val starter = SearchFilter(filterCategory, SearchFilterEnum.STARTER, R.string.filterTitleStarter, R.drawable.filter_thumb_starter).let { allFilters.addAndReturn(it) }
				val snack = SearchFilter(filterCategory, SearchFilterEnum.SNACK, R.string.filterTitleSnack, R.drawable.filter_thumb_snack, R.string.filterTitleSnackSpecial).let { allFilters.addAndReturn(it) }
				val accessories = SearchFilter(filterCategory, SearchFilterEnum.ACCESSORIES, R.string.filterTitleAccessories, R.drawable.filter_thumb_accessories_alt).let { allFilters.addAndReturn(it) }
				val dessert = SearchFilter(filterCategory, SearchFilterEnum.DESSERT, R.string.filterTitleDessert, R.drawable.filter_thumb_dessert_alt).let { allFilters.addAndReturn(it) }

				// Ingredients
				filterCategory = SearchFilterCategory.MAIN_INGREDIENT

				val meat = SearchFilter(filterCategory, SearchFilterEnum.MEAT, R.string.filterTitleMeat, R.drawable.filter_thumb_meat).let { allFilters.addAndReturn(it) }
				val vegetables = SearchFilter(filterCategory, SearchFilterEnum.VEGETABLES, R.string.filterTitleVegetables, R.drawable.filter_thumb_vegetables).let { allFilters.addAndReturn(it) }
				val chicken = SearchFilter(filterCategory, SearchFilterEnum.CHICKEN, R.string.filterTitleChicken, R.drawable.filter_thumb_chicken).let { allFilters.addAndReturn(it) }
				val fish = SearchFilter(filterCategory, SearchFilterEnum.FISH_SHELLFISH, R.string.filterTitleFishAndSeafood, R.drawable.filter_thumb_fish).let { allFilters.addAndReturn(it) }
				val cheese = SearchFilter(filterCategory, SearchFilterEnum.CHEESE, R.string.filterTitleCheese, R.drawable.filter_thumb_cheese).let { allFilters.addAndReturn(it) }

				// Type of recipe
				filterCategory = SearchFilterCategory.RECIPE_TYPE

				val snackTapas = SearchFilter(filterCategory, SearchFilterEnum.SNACK_TAPAS, R.string.filterTitleSnackTapas, R.drawable.filter_thumb_snack_tapas).let { allFilters.addAndReturn(it) }
				val soup = SearchFilter(filterCategory, SearchFilterEnum.SOUP, R.string.filterTitleSoup, R.drawable.filter_thumb_soup).let { allFilters.addAndReturn(it) }
				val bread = SearchFilter(filterCategory, SearchFilterEnum.BREAD, R.string.filterTitleBread, R.drawable.filter_thumb_bread).let { allFilters.addAndReturn(it) }
				val dipsDressing = SearchFilter(filterCategory, SearchFilterEnum.DIPS_DRESSINGS, R.string.filterTitleDipsDressing, R.drawable.filter_thumb_dips_dressings).let { allFilters.addAndReturn(it) }
				val saus = SearchFilter(filterCategory, SearchFilterEnum.SAUCE, R.string.filterTitleSauces, R.drawable.filter_thumb_saus).let { allFilters.addAndReturn(it) }
				val salad = SearchFilter(filterCategory, SearchFilterEnum.SALAD, R.string.filterTitleSalad, R.drawable.filter_thumb_salad).let { allFilters.addAndReturn(it) }
				val smorebrod = SearchFilter(filterCategory, SearchFilterEnum.SMORREBROD, R.string.filterTitleSmorrebrodSandwiches, R.drawable.filter_thumb_smorbrod).let { allFilters.addAndReturn(it) }
				val sandwiches = SearchFilter(filterCategory, SearchFilterEnum.SANDWICH, R.string.filterTitleSandwiches, R.drawable.filter_thumb_sandwiches).let { allFilters.addAndReturn(it) }
				val lunchBox = SearchFilter(filterCategory, SearchFilterEnum.LUNCH_BOX, R.string.filterTitleLunchBox, R.drawable.filter_thumb_lunch_box).let { allFilters.addAndReturn(it) }
				val drinkRecipe = SearchFilter(filterCategory, SearchFilterEnum.DRINKS, R.string.filterTitleDrinks, R.drawable.filter_thumb_drinks_alt).let { allFilters.addAndReturn(it) }
				val sweetBread = SearchFilter(filterCategory, SearchFilterEnum.SWEET_BREAD, R.string.filterTitleSweetBread, R.drawable.filter_thumb_sweet_bread_alt).let { allFilters.addAndReturn(it) }
				val cake = SearchFilter(filterCategory, SearchFilterEnum.CAKE, R.string.filterTitleCake, R.drawable.filter_thumb_cake).let { allFilters.addAndReturn(it) }
				val sweetThings = SearchFilter(filterCategory, SearchFilterEnum.SWEET_THINGS, R.string.filterTitleSweets, R.drawable.filter_thumb_sweet_things).let { allFilters.addAndReturn(it) }
				val ice = SearchFilter(filterCategory, SearchFilterEnum.ICE, R.string.filterTitleIce, R.drawable.filter_thumb_ice).let { allFilters.addAndReturn(it) }
				val pies = SearchFilter(filterCategory, SearchFilterEnum.PIES, R.string.filterTitlePies, R.drawable.filter_thumb_pies).let { allFilters.addAndReturn(it) }

				quickSearchFilters.add(lowFat)
				quickSearchFilters.add(quick)
				quickSearchFilters.add(favorite)
				quickSearchFilters.add(new)
				quickSearchFilters.add(vegetarian)
				quickSearchFilters.add(nogHul)

				val quickSearchFavorits = QuickSearchItem(favorite, 3)
				val quickSearchNew = QuickSearchItem(new, 3)
				val quickSearchEveryday = QuickSearchItem(quick, 3)
				val quickSearchNoglehuls = QuickSearchItem(nogHul, 3)
				val quickSearchLowfat = QuickSearchItem(lowFat, 3)

				// DK uses one shared leaf list under every middle item.
				val list = listOf(quickSearchNew, quickSearchEveryday, quickSearchLowfat, quickSearchFavorits, quickSearchNoglehuls)
				// Column 2 items
				val QSmip = QuickSearchItem(meat, 2, list)
				val QSchicken = QuickSearchItem(chicken, 2, list)
				val QSfish = QuickSearchItem(fish, 2, list)
				val QSvegetables = QuickSearchItem(vegetables, 2, list)
				val QSvegetarian = QuickSearchItem(vegetarian, 2, list)
				val QSsnackSubmenu = QuickSearchItem(snackTapas, 2, list)
				val QSsoup = QuickSearchItem(soup, 2, list)
				val QScheese = QuickSearchItem(cheese, 2, list)
				val QSSandwich = QuickSearchItem(sandwiches, 2, list)
				val QSdrink = QuickSearchItem(drinkRecipe, 2, list)
				val QSPies = QuickSearchItem(pies, 2, list)
				val QSbread = QuickSearchItem(bread, 2, list)
				val QSsweetBread = QuickSearchItem(sweetBread, 2, list)
				// These items show the filter passed to them, whatever the variable name suggests.
				// QSfruit shows dips and dressings, QSice shows smørrebrød, QSsmrodskaj shows the
				// lunch box filter and QSdices shows ice.
				val QSfruit = QuickSearchItem(dipsDressing, 2, list)
				val QSsweetsTings = QuickSearchItem(sweetThings, 2, list)
				val QSsauce = QuickSearchItem(saus, 2, list)
				val QSsalad = QuickSearchItem(salad, 2, list)
				val QSice = QuickSearchItem(smorebrod, 2, list)
				val QSsmrodskaj = QuickSearchItem(lunchBox, 2, list)
				val QSdices = QuickSearchItem(ice, 2, list)
				val QScake = QuickSearchItem(cake, 2, list)


				// Main course column2
				val listMainCoursePropertyListFvIngr = listOf(QSmip, QSchicken, QSfish, QSvegetables, QSvegetarian)
				// Starter column2
				val listStarterPropertyListFvIngr = listOf(QSfish, QSsnackSubmenu, QSsoup, QScheese, QSvegetables)
				// Snack column2
				val listSnackPropertyListFvIngr = listOf(QSSandwich, QSsmrodskaj, QSice, QSbread, QSdrink)
				//Dessert column2
				val listDessertPropertyListFvIngr = listOf(QSdices, QScake, QSPies, QSsweetsTings, QSsweetBread)
				//Accessories column2
				val listAccessoriesPropertyListFvIngr = listOf(QSsalad, QSfruit, QSsauce, QSbread, QSsnackSubmenu)

				val QSmainCourseCategory = QuickSearchItem(main, 1, listMainCoursePropertyListFvIngr)
				val QSstarterCategory = QuickSearchItem(starter, 1, listStarterPropertyListFvIngr)
				val QSsnackCategory = QuickSearchItem(snack, 1, listSnackPropertyListFvIngr)
				val QSDserrtCategory = QuickSearchItem(dessert, 1, listDessertPropertyListFvIngr)
				val QSAccessoriesCategory = QuickSearchItem(accessories, 1, listAccessoriesPropertyListFvIngr)

				// Add main meal course
				quickSearchItems.add(QSmainCourseCategory)
				quickSearchItems.add(QSstarterCategory)
				quickSearchItems.add(QSsnackCategory)
				quickSearchItems.add(QSDserrtCategory)
				quickSearchItems.add(QSAccessoriesCategory)
			}
			// CHEASY and both ARLA_PRO targets build no quick search items, so the quick search
			// has no columns there.
			BuildTarget.CHEASY -> {
				// Properties
				val filterCategory: SearchFilterCategory = SearchFilterCategory.PROPERTIES

				val lowFat = SearchFilter(filterCategory, SearchFilterEnum.LOW_FAT, R.string.filterTitleLowFat, R.drawable.filter_thumb_lowfat).let { allFilters.addAndReturn(it) }
				val quick = SearchFilter(filterCategory, SearchFilterEnum.QUICK, R.string.filterTitleQuick, R.drawable.filter_thumb_quick).let { allFilters.addAndReturn(it) }
				val vegetarian = SearchFilter(filterCategory, SearchFilterEnum.VEGETARIAN, R.string.filterTitleVegetarian, R.drawable.filter_thumb_vegetarian).let { allFilters.addAndReturn(it) }
				val favorite = SearchFilter(filterCategory, SearchFilterEnum.SPECIAL_FAVORITES, R.string.filterTitleFavorite, R.drawable.filter_thumb_favorites).let { allFilters.addAndReturn(it) }
				val new = SearchFilter(filterCategory, SearchFilterEnum.SPECIAL_NEW, R.string.filterTitleNewRecipe, R.drawable.filter_thumb_new).let { allFilters.addAndReturn(it) }

				// Ingredients
				val filterCategory1: SearchFilterCategory = SearchFilterCategory.MAIN_INGREDIENT

				val cheese = SearchFilter(filterCategory1, SearchFilterEnum.CHEESE, R.string.filterTitleCheese, R.drawable.filter_thumb_cheese).let { allFilters.addAndReturn(it) }
				val fruit = SearchFilter(filterCategory1, SearchFilterEnum.FRUIT, R.string.filterTitleFruit, R.drawable.filter_thumb_fruits).let { allFilters.addAndReturn(it) }
				val meat = SearchFilter(filterCategory1, SearchFilterEnum.MEAT, R.string.filterTitleMeat, R.drawable.filter_thumb_meat_alt).let { allFilters.addAndReturn(it) }
				val vegetables = SearchFilter(filterCategory1, SearchFilterEnum.VEGETABLES, R.string.filterTitleVegetables, R.drawable.filter_thumb_vegetables).let { allFilters.addAndReturn(it) }
				val fish = SearchFilter(filterCategory1, SearchFilterEnum.FISH_SHELLFISH, R.string.filterTitleFishAndSeafood, R.drawable.filter_thumb_fish).let { allFilters.addAndReturn(it) }

				// Type of recipe
				val filterCategory2 = SearchFilterCategory.RECIPE_TYPE

				val breakfast = SearchFilter(filterCategory2, SearchFilterEnum.BREAKFAST, R.string.filterBreakfast, R.drawable.filter_thumb_breakfast).let { allFilters.addAndReturn(it) }
				val lunch = SearchFilter(filterCategory2, SearchFilterEnum.LUNCH, R.string.filterTitleLunch, R.drawable.filter_thumb_lunch_alt).let { allFilters.addAndReturn(it) }
				val evening = SearchFilter(filterCategory2, SearchFilterEnum.EVENING, R.string.filterEvening, R.drawable.filter_thumb_evening).let { allFilters.addAndReturn(it) }
				val dessert = SearchFilter(filterCategory2, SearchFilterEnum.DESSERT, R.string.filterTitleDessert, R.drawable.filter_thumb_dessert_cheasy).let { allFilters.addAndReturn(it) }
				val drinks = SearchFilter(filterCategory2, SearchFilterEnum.DRINKS, R.string.filterTitleDrinks, R.drawable.filter_thumb_drinks).let { allFilters.addAndReturn(it) }
			}

			BuildTarget.ARLA_PRO_SE -> {
				// Properties
				var filterCategory: SearchFilterCategory = SearchFilterCategory.PROPERTIES

				val favorite = SearchFilter(filterCategory, SearchFilterEnum.SPECIAL_FAVORITES, R.string.filterTitleFavorite, R.drawable.filter_thumb_favorites).let { allFilters.addAndReturn(it) }
				val newRecept = SearchFilter(filterCategory, SearchFilterEnum.SPECIAL_NEW, R.string.filterTitleNewRecipe, R.drawable.filter_thumb_new).let { allFilters.addAndReturn(it) }

				// Ingredients
				filterCategory = SearchFilterCategory.MAIN_INGREDIENT

				val meat = SearchFilter(filterCategory, SearchFilterEnum.MEAT, R.string.filterTitleMeat, R.drawable.filter_thumb_meat).let { allFilters.addAndReturn(it) }
				// This target uses FISH rather than FISH_SHELLFISH, unlike the other targets.
				val fish = SearchFilter(filterCategory, SearchFilterEnum.FISH, R.string.filterTitleFish, R.drawable.filter_thumb_fish).let { allFilters.addAndReturn(it) }
				val chicken = SearchFilter(filterCategory, SearchFilterEnum.CHICKEN, R.string.filterTitleChicken, R.drawable.filter_thumb_chicken).let { allFilters.addAndReturn(it) }
				val vegetables = SearchFilter(filterCategory, SearchFilterEnum.VEGETABLES, R.string.filterTitleVegetables, R.drawable.filter_thumb_vegetables).let { allFilters.addAndReturn(it) }

				// Type of recipe
				filterCategory = SearchFilterCategory.RECIPE_TYPE

				// This target lists no MEAL category, so meal-like filters sit under RECIPE_TYPE.
				val buffet = SearchFilter(filterCategory, SearchFilterEnum.BUFFET, R.string.filterTitleBuffet, R.drawable.filter_thumb_buffet_alt).let { allFilters.addAndReturn(it) }
				val dessert = SearchFilter(filterCategory, SearchFilterEnum.DESSERT, R.string.filterTitleDessert, R.drawable.filter_thumb_dessert_alt).let { allFilters.addAndReturn(it) }
				val lunch = SearchFilter(filterCategory, SearchFilterEnum.LUNCH, R.string.filterTitleLunch, R.drawable.filter_thumb_lunch_alt).let { allFilters.addAndReturn(it) }
				val starter = SearchFilter(filterCategory, SearchFilterEnum.STARTER, R.string.filterTitleStarter, R.drawable.filter_thumb_starter).let { allFilters.addAndReturn(it) }
				val huvudrater = SearchFilter(filterCategory, SearchFilterEnum.MAIN_COURSE, R.string.filterTitleMainCourse, R.drawable.filter_thumb_main).let { allFilters.addAndReturn(it) }
				val mellameal = SearchFilter(filterCategory, SearchFilterEnum.SNACK, R.string.filterTitleSnack, R.drawable.filter_thumb_snack).let { allFilters.addAndReturn(it) }
				val taw = SearchFilter(filterCategory, SearchFilterEnum.TAKE_AWAY, R.string.filterTitleTakeaway, R.drawable.filter_thumb_takeaway).let { allFilters.addAndReturn(it) }

				// Recipe for
				filterCategory = SearchFilterCategory.RECIPE_FOR

				val bageri = SearchFilter(filterCategory, SearchFilterEnum.BAKERY, R.string.filterTitleBakery, R.drawable.filter_thumb_bakery).let { allFilters.addAndReturn(it) }
				val caffe = SearchFilter(filterCategory, SearchFilterEnum.CAFE, R.string.filterTitleCafe, R.drawable.filter_thumb_cafe).let { allFilters.addAndReturn(it) }
				val daghem = SearchFilter(filterCategory, SearchFilterEnum.KINDERGARTEN, R.string.filterTitleKindergarten, R.drawable.filter_thumb_kindergarten).let { allFilters.addAndReturn(it) }
				val konditori = SearchFilter(filterCategory, SearchFilterEnum.CONFECTIONERY, R.string.filterTitleConfectionery, R.drawable.filter_thumb_confectionery).let { allFilters.addAndReturn(it) }
				val restaurang = SearchFilter(filterCategory, SearchFilterEnum.RESTAURANT, R.string.filterTitleRestaurant, R.drawable.filter_thumb_restaurant).let { allFilters.addAndReturn(it) }
				val skola = SearchFilter(filterCategory, SearchFilterEnum.SCHOOL, R.string.filterTitleSchool, R.drawable.filter_thumb_school).let { allFilters.addAndReturn(it) }
				val sjrhem = SearchFilter(filterCategory, SearchFilterEnum.RETIREMENT_HOME, R.string.filterTitleRetirementHome, R.drawable.filter_thumb_retirement_home).let { allFilters.addAndReturn(it) }
			}

			BuildTarget.ARLA_PRO_DK -> {
				// Properties
				val filterCategory: SearchFilterCategory = SearchFilterCategory.PROPERTIES

				val favorite = SearchFilter(filterCategory, SearchFilterEnum.SPECIAL_FAVORITES, R.string.filterTitleFavorite, R.drawable.filter_thumb_favorites).let { allFilters.addAndReturn(it) }
				val newRecept = SearchFilter(filterCategory, SearchFilterEnum.SPECIAL_NEW, R.string.filterTitleNewRecipe, R.drawable.filter_thumb_new).let { allFilters.addAndReturn(it) }

				// Ingredients
				val filterCategory1: SearchFilterCategory = SearchFilterCategory.MAIN_INGREDIENT

				val meat = SearchFilter(filterCategory1, SearchFilterEnum.MEAT, R.string.filterTitleMeat, R.drawable.filter_thumb_meat).let { allFilters.addAndReturn(it) }
				val fish = SearchFilter(filterCategory1, SearchFilterEnum.FISH_SHELLFISH, R.string.filterTitleFishAndSeafood, R.drawable.filter_thumb_fish).let { allFilters.addAndReturn(it) }
				val chicken = SearchFilter(filterCategory1, SearchFilterEnum.CHICKEN, R.string.filterTitleChicken, R.drawable.filter_thumb_chicken).let { allFilters.addAndReturn(it) }
				val vegetables = SearchFilter(filterCategory1, SearchFilterEnum.VEGETABLES, R.string.filterTitleVegetables, R.drawable.filter_thumb_vegetables).let { allFilters.addAndReturn(it) }

				// Type of recipe
				val filterCategory2: SearchFilterCategory = SearchFilterCategory.RECIPE_TYPE

				val buffet = SearchFilter(filterCategory2, SearchFilterEnum.BUFFET, R.string.filterTitleBuffet, R.drawable.filter_thumb_buffet_alt).let { allFilters.addAndReturn(it) }
				val dessert = SearchFilter(filterCategory2, SearchFilterEnum.DESSERT, R.string.filterTitleDessert, R.drawable.filter_thumb_dessert_alt).let { allFilters.addAndReturn(it) }
				val starter = SearchFilter(filterCategory2, SearchFilterEnum.STARTER, R.string.filterTitleStarter, R.drawable.filter_thumb_starter).let { allFilters.addAndReturn(it) }
				val huvudrater = SearchFilter(filterCategory2, SearchFilterEnum.MAIN_COURSE, R.string.filterTitleMainCourse, R.drawable.filter_thumb_main).let { allFilters.addAndReturn(it) }
				val mellameal = SearchFilter(filterCategory2, SearchFilterEnum.SNACK, R.string.filterTitleSnack, R.drawable.filter_thumb_snack).let { allFilters.addAndReturn(it) }
			}
		}

		// This must run after quickSearchItems is filled. It builds the initial columns, and
		// because there are no callbacks yet, the notification reaches nobody.
		refreshQuickSearch()
	}

	// </editor-fold>

	fun deselectFilter(searchArea: SearchArea, searchFilter: SearchFilter, triggerResultsChanged: Boolean = true) {
		// The predicate is updated before the checked flag. Pass false when changing several
		// filters so that callbacks fire once at the end.
		searchFilter.removeFromPredicate(getPredicate(searchArea))
		searchFilter.setChecked(searchArea, false)
		if (triggerResultsChanged) notifyResultsChanged(searchArea)
	}

	fun removeCallback(searchArea: SearchArea, searchParametersCallback: SearchParametersCallback) {
		getCallbacks(searchArea).remove(searchParametersCallback)
	}

	/**
	 * Clears filter checks only. The search text stays, and no callback fires.
	 */
	fun clearFilters(searchArea: SearchArea) {
		for (searchFilter in allFilters) {
			deselectFilter(searchArea, searchFilter, false)
		}
	}

	/**
	 * Both lists are emptied, but hasPending looks only at pendingSearches.
	 */
	fun clearPending() {
		pendingSearches.clear()
		pendingRequests.clear()
	}

	/**
	 * Clears only the text. Checked filters stay in the predicate.
	 */
	fun clearArea(searchArea: SearchArea) {
		getPredicate(searchArea).clearSearchText()
	}

	/**
	 * The callback list is iterated live, so a callback must not add or remove callbacks for the
	 * same area while this runs.
	 */
	fun notifyResultsChanged(searchArea: SearchArea) {
		for (callback in getCallbacks(searchArea)) callback.onParametersChanged()
	}

	fun notifyFiltersChanged(searchArea: SearchArea) {
		for (callback in getCallbacks(searchArea)) callback.onParametersCleared()
	}

	/**
	 * Toggles a filter in the drill-down and rebuilds every column from the top. Clicking a filter
	 * clears the clicked column and every column to its right, then selects the filter unless it
	 * was already selected, which leaves it deselected. Columns are rebuilt by following the first
	 * checked item at each level. Returns true if the clicked filter ended up selected, true for a
	 * null filter, and false when this target has no quick search items.
	 */
	fun handleQuickSearchClick(clickedSearchFilter: SearchFilter?, clickedColumnPosition: Int?): Boolean {
		val searchArea = SearchArea.QUICK_SEARCH

		val isAlreadySelected = clickedSearchFilter != null && clickedSearchFilter.isChecked(searchArea)

		// deselect others if they are already selected.
		if (clickedSearchFilter != null && clickedColumnPosition != null) {
			// clickedColumnPosition indexes the columns as last built, so it must be read before
			// the list is cleared and rebuilt below.
			quickSearchColumns.forEachIndexed { columnPosition: Int, column: QuickSearchColumn ->
				if (columnPosition > clickedColumnPosition) {
					// If we clicked a column <x>, all filters in columns > x should be deselected.
					column.items.filter { it.first.isChecked(searchArea) }.forEach {
						// Notification is held back here and sent once by onQuickSearchUpdated
						// after the rebuild.
						deselectFilter(searchArea, it.first, triggerResultsChanged = false)
					}
				} else if (clickedColumnPosition == columnPosition) {
					// If we clicked a column x, all filters in columns >= x should be deselected.
					column.items.filter { it.first.isChecked(searchArea) }.forEach {
						deselectFilter(searchArea, it.first, triggerResultsChanged = false)
					}

					if (!isAlreadySelected) {
						selectFilter(searchArea, clickedSearchFilter, triggerResultsChanged = false)
					}
				}
			}
		}

		quickSearchColumns.clear()

		// If nothing at the top level is checked, the first top-level item is followed. Deeper
		// down the last child is used instead. An empty item list returns early and leaves the
		// columns empty with no notification.
		var selectedItems = quickSearchItems.firstOrNull { it.searchFilter.isChecked(searchArea) } ?: quickSearchItems.firstOrNull()
		?: return false

		var children: List<QuickSearchItem> = quickSearchItems
		// Each pass adds one column of (filter, index) pairs. The walk stops at an item with no
		// children, so the column count equals the depth of the followed path, which is 3 for both
		// quick search trees built here.
		while (true) {
			quickSearchColumns.add(QuickSearchColumn(children.map { it.searchFilter to it.index }))

			// Checked state lives on the SearchFilter, not on the item. A filter reached through
			// several items, such as vegetarian in both the middle and the last column for SE,
			// counts as selected wherever it appears.
			children = selectedItems.children.filterIsInstance<QuickSearchItem>()
			// If this item is a leaf, stop iterating
			if (children.isEmpty()) break

			// Otherwise, go one level deeper
			selectedItems = children.firstOrNull { it.searchFilter.isChecked(searchArea) } ?: children.last()
		}

		// Update the result here.
		onQuickSearchUpdated(searchArea)

		// Finally, report whether the clicked filter was not already selected.
		return !isAlreadySelected
	}

	/**
	 * Sends the single batched results notification after a quick search click.
	 */
	fun onQuickSearchUpdated(searchArea: SearchArea) {
		notifyResultsChanged(searchArea)
	}

	fun selectFilter(searchArea: SearchArea, searchFilter: SearchFilter, triggerResultsChanged: Boolean = true) {
		searchFilter.addToPredicate(getPredicate(searchArea))
		searchFilter.setChecked(searchArea, true)
		if (triggerResultsChanged) notifyResultsChanged(searchArea)
	}

	/**
	 * The new callback fires both events at once so it picks up the current state without waiting
	 * for the next change.
	 */
	fun addCallback(searchArea: SearchArea, searchParametersCallback: SearchParametersCallback) {
		getCallbacks(searchArea).add(searchParametersCallback)
		searchParametersCallback.onParametersChanged()
		searchParametersCallback.onParametersCleared()
	}

	/**
	 * Stores the caller's list itself. Later addCallback and removeCallback calls mutate that
	 * list.
	 */
	fun setCallbacks(searchArea: SearchArea, searchParametersCallbacks: MutableList<SearchParametersCallback>) {
		callbacksByArea[searchArea] = searchParametersCallbacks
	}

	/**
	 * Callbacks see the filters-changed event before the results-changed event.
	 */
	fun setSearchText(searchArea: SearchArea, newSearchText: String) {
		getPredicate(searchArea).setSearchText(newSearchText)

		notifyFiltersChanged(searchArea)
		notifyResultsChanged(searchArea)
	}

	/**
	 * With no click, nothing is selected or deselected. The columns are only rebuilt from the
	 * current checks.
	 */
	fun refreshQuickSearch() {
		handleQuickSearchClick(null, null)
	}

	fun copySearchArea(fromSearchArea: SearchArea, toSearchArea: SearchArea) {
		val fromSearchPredicate = getPredicate(fromSearchArea)
		val toSearchPredicate = getPredicate(toSearchArea)

		// Only the text and filter checks are copied.
		toSearchPredicate.setSearchText(fromSearchPredicate.getSearchText())
		for (searchFilter in allFilters) {
			when {
				// The source wins: a filter checked there is selected in the target. One checked
				// only in the target is cleared, and one unchecked in both is left alone. Nothing
				// is notified, so callers must call the notify methods afterwards.
				searchFilter.isChecked(fromSearchArea) -> selectFilter(toSearchArea, searchFilter, triggerResultsChanged = false)
				(searchFilter.isChecked(toSearchArea)) -> deselectFilter(toSearchArea, searchFilter, triggerResultsChanged = false)
				else -> {
				}
			}
		}
	}

	/**
	 * Counts checked filters only. Search text is not included.
	 */
	fun countFilters(searchArea: SearchArea): Int {
		return allFilters.count { it.isChecked(searchArea) }
	}

	fun searchRecipes(text: String, recipeDB: RecipeDB) = recipeDB.searchRecipes(text)

	/**
	 * Counts for one token off the main thread and reports on the main thread. A count still
	 * queued for the same token is dropped first, so rapid calls give one result. A count that has
	 * already started still delivers its result.
	 */
	fun scheduleCount(token: String, searchArea: SearchArea, recipeDB: RecipeDB, countCallback: CountCallback) {
		// Handler matches tokens by reference, so callers must pass the same String instance each
		// time for this cancel to work.
		countHandler.removeCallbacksAndMessages(token)
		// Posted with the token so that a later call with the same token can cancel it.
		countHandler.postAtTime({
			// Runs on the count thread and reads the area's live predicate, which the main thread
			// may be changing at the same time.
			val count = countResults(searchArea, recipeDB)

			Util.createMainHandler().post {
				countCallback.onCountReady(count)
			}
		}, token, SystemClock.uptimeMillis())
	}

	/**
	 * Comparing enum values by identity is enough. The result keeps the order of allFilters.
	 */
	fun getFiltersByCategory(searchFilterCategory: SearchFilterCategory): List<SearchFilter> {
		return allFilters.filter { it.searchFilterCategory === searchFilterCategory }
	}

	/**
	 * Returns the live list. Changes made by callers affect every later reader.
	 */
	fun getCategories(): MutableList<SearchFilterCategory> {
		return categories
	}

	fun getQuickSearchFilters(): MutableList<SearchFilter> {
		return quickSearchFilters
	}

	/**
	 * The list is cleared and refilled by handleQuickSearchClick, so a held reference sees its
	 * contents change.
	 */
	fun getQuickSearchColumns(): MutableList<QuickSearchColumn> {
		return quickSearchColumns
	}

	fun getPendingRequests(): MutableList<Any?> {
		return pendingRequests
	}

	fun hasPending(): Boolean {
		return pendingSearches.size > 0
	}

	fun getPredicate(searchArea: SearchArea): SearchPredicate {
		// Created lazily per area. The same instance is returned on every later call, and all
		// filters and text for the area accumulate in it.
		return predicatesByArea.getOrPut(searchArea) { SearchPredicate() }
	}

	fun getCallbacks(searchArea: SearchArea): MutableList<SearchParametersCallback> {
		// A missing area gets an empty list that is stored, so callbacks added later are kept.
		return callbacksByArea[searchArea] ?: run { ArrayList<SearchParametersCallback>().also { setCallbacks(searchArea, it) } }
	}

	/**
	 * Runs synchronously on the calling thread. Use scheduleCount to keep it off the main thread.
	 */
	fun countResults(searchArea: SearchArea, recipeDB: RecipeDB): Long {
		return recipeDB.countRecipes(getPredicate(searchArea))
	}

	/**
	 * The flow is built on the area's stored predicate instance, the one every later filter change
	 * mutates.
	 */
	fun resultsFlow(searchArea: SearchArea, recipeDB: RecipeDB): Flow<*> {
		val predicate = getPredicate(searchArea)
		return recipeDB.observeRecipes(predicate)
	}

	fun getSearchText(searchArea: SearchArea): String {
		return getPredicate(searchArea).getSearchText()
	}

	/**
	 * The when is exhaustive, so adding a category requires a title here.
	 */
	fun getCategoryTitleRes(searchFilterCategory: SearchFilterCategory): Int {
		return when (searchFilterCategory) {
			SearchFilterCategory.PROPERTIES -> R.string.filterCategoryTitleProperties
			SearchFilterCategory.MAIN_INGREDIENT -> R.string.filterCategoryTitleMainIngredient
			SearchFilterCategory.RECIPE_TYPE -> R.string.filterCategoryTitleRecipeType
			SearchFilterCategory.RECIPE_FOR -> R.string.filterCategoryTitleRecipeFor
			SearchFilterCategory.MEAL -> R.string.filterCategoryTitleMeal
			SearchFilterCategory.BAKE -> R.string.filterCategoryTitleBake
			SearchFilterCategory.OCCASION -> R.string.filterCategoryTitleOccassion
		}
	}

	/**
	 * Looks at search text only. Checked filters do not make an area active.
	 */
	fun isAreaActive(searchArea: SearchArea): Boolean {
		return getPredicate(searchArea).hasSearchText()
	}

	/**
	 * The first favorites filter in allFilters decides the answer. If a target had none, this
	 * returns false.
	 */
	fun isFavoritesActive(searchArea: SearchArea): Boolean {
		val filter = allFilters.find { it.searchFilterEnum === SearchFilterEnum.SPECIAL_FAVORITES }
		return filter?.isChecked(searchArea) ?: false
	}


	/**
	 * scheduleCount always invokes this on the main thread.
	 */
	interface CountCallback {
		fun onCountReady(count: Long)
	}
}
