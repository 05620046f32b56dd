/*
 * Selects filters in SearchArea.MAIN_SEARCH and counts matching recipes in the database from
 * syncedRecipeDb. MEAL_PLAN_SEARCH keeps its own selection until copySearchArea copies main's into
 * it. Filters are looked up by enum through getCategories and getFiltersByCategory.
 */
package arla.activities.se.arla.android.util.search

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.syncedRecipeDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Search filters as the filter sheet applies them: each category's filters narrow the results by their own rule, per search area.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SearchManagerTest {
    @Test
    fun filtersNarrowTheResultsByCategoryAndKeepTheirCheckPerArea() {
        val db = syncedRecipeDb()
        val main = SearchArea.MAIN_SEARCH
        val plan = SearchArea.MEAL_PLAN_SEARCH
        // Clears every area, so the counts start with no filter selected.
        SearchArea.values().forEach { SearchManager.clearFilters(it) }
        // first throws if no category lists the enum, which fails the test at the lookup.
        fun filter(enum: SearchFilterEnum) = SearchManager.getCategories().flatMap { SearchManager.getFiltersByCategory(it) }.first { it.searchFilterEnum == enum }
        // Unfiltered count, used later to check that an untouched or cleared area matches
        // everything.
        val all = SearchManager.countResults(main, db)

        // Main ingredients: any one of them matches; properties: every one must match.
        SearchManager.selectFilter(main, filter(SearchFilterEnum.MEAT))
        SearchManager.selectFilter(main, filter(SearchFilterEnum.FISH_SHELLFISH))
        SearchManager.selectFilter(main, filter(SearchFilterEnum.CHICKEN))
        // With the synced data, the three ingredient filters match 3 recipes. QUICK then cuts that
        // to 1, and VEGETARIAN to none.
        assertEquals(3, SearchManager.countResults(main, db))
        SearchManager.selectFilter(main, filter(SearchFilterEnum.QUICK))
        assertEquals(1, SearchManager.countResults(main, db))
        SearchManager.selectFilter(main, filter(SearchFilterEnum.VEGETARIAN))
        assertEquals(0, SearchManager.countResults(main, db))
        SearchManager.deselectFilter(main, filter(SearchFilterEnum.VEGETARIAN))
        SearchManager.deselectFilter(main, filter(SearchFilterEnum.FISH_SHELLFISH))
        SearchManager.deselectFilter(main, filter(SearchFilterEnum.QUICK))
        // MEAT and CHICKEN remain selected, matching 2 recipes.
        assertEquals(2, SearchManager.countResults(main, db))

        // isChecked is per area: MEAT is checked in main only, and the untouched plan area still
        // counts everything.
        assertTrue(filter(SearchFilterEnum.MEAT).isChecked(main))
        assertFalse(filter(SearchFilterEnum.MEAT).isChecked(plan))
        assertEquals(all, SearchManager.countResults(plan, db))
        // After the copy, plan holds main's 2 filters and gives the same 2 results.
        SearchManager.copySearchArea(main, plan)
        assertEquals(2, SearchManager.countFilters(plan))
        assertEquals(2, SearchManager.countResults(plan, db))
        // Clearing main afterwards leaves plan's copy in place, so the copy does not share state
        // with its source.
        SearchManager.clearFilters(main)
        assertEquals(all, SearchManager.countResults(main, db))
        assertEquals(2, SearchManager.countResults(plan, db))
    }
}
