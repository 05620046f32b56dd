/*
 * One database is created by recipeDatabase under the name queries and filled once by
 * performFullSync in @BeforeClass; every test here shares it. The cookbook test reads its output
 * from a UserCoreDatabase configured with the same name. Results are compared as slug sets where
 * order does not matter, and as lists for facets, whose order is asserted.
 */
package dk.lorredor.recipecore

import dk.lorredor.recipecore.models.KnownTags
import dk.lorredor.recipecore.models.SearchPredicate
import dk.lorredor.recipecore.models.UID
import dk.lorredor.usercore.UserCoreDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test

// Lookups on a database filled by a full sync: search predicates, property queries, facets, related recipes, auto-complete, cookbooks.
class RecipeQueriesTest {
    companion object {
        private lateinit var db: RecipeDatabase

        @BeforeClass @JvmStatic
        fun sync() = runBlocking { db = recipeDatabase("queries").apply { performFullSync() }; Unit }

        /**
         * The lambda supplies the favourites that a favourites-only predicate filters by; by
         * default it supplies none.
         */
        private fun slugs(predicate: SearchPredicate, favorites: List<Long> = emptyList()) = runBlocking {
            db.observeRecipes(predicate) { db.getRecipesByLegacyIds(favorites) }.first().map { it.slug }.toSet()
        }
    }

    @Test
    fun searchPredicatesCombineTextPropertiesFavoritesAndNewness() {
        val predicate = SearchPredicate().apply { setSearchText("Pasta") }
        assertEquals(setOf("laxpasta-med-citron-och-spenat"), slugs(predicate))
        // A search text of two words separated by two spaces is accepted and matches the two
        // listed recipes.
        predicate.setSearchText("Grädde  lök")
        assertEquals(setOf("kottbullar-med-potatismos", "kramig-kycklinggryta-med-curry"), slugs(predicate))
        predicate.clearSearchText()
        predicate.addPrimaryPropertyIds(listOf("rdb:204", "rdb:202"))
        assertEquals(setOf("vegetarisk-lasagne-med-linser", "laxpasta-med-citron-och-spenat"), slugs(predicate))
        // Adding a single property id narrows the primary-property result from two recipes to one,
        // and countRecipes gives the same 1.
        predicate.addSinglePropertyId("rdb:302")
        assertEquals(setOf("laxpasta-med-citron-och-spenat"), slugs(predicate))
        assertEquals(1L, db.countRecipes(predicate) { emptyList() })

        val favorites = SearchPredicate().apply { enableFavoritesOnly() }
        assertEquals(setOf("pannkakor", "kladdkaka"), slugs(favorites, listOf(10001, 10006)))
        // With an empty favourites list, the favourites-only predicate matches all 6 recipes
        // rather than none.
        assertEquals(6, slugs(favorites).size)

        // Newness is judged against the injected TestClock: at the first instant one recipe counts
        // as new, and at the later one none does.
        val new = SearchPredicate().apply { setClock(TestClock(Instant.parse("2025-03-10T00:00:00Z"))) }
        assertEquals(setOf("laxpasta-med-citron-och-spenat"), slugs(new))
        new.setClock(TestClock(Instant.parse("2025-04-01T00:00:00Z")))
        assertEquals(emptySet<String>(), slugs(new))
    }

    @Test
    fun recipeQueriesMatchPropertyCategoriesAndTags() {
        // The builder calls chain on one query. Passing the builder unchanged, as in the last
        // check, returns all 6 recipes.
        assertEquals(setOf("kladdkaka", "vegetarisk-lasagne-med-linser"),
            db.queryRecipes { withPropertyCategory("rdb:301").withAnyPropertyCategoryIn(listOf("rdb:102", "rdb:204")) }.map { it.slug }.toSet())
        assertEquals(setOf("pannkakor", "laxpasta-med-citron-och-spenat"),
            db.queryRecipes { withAllPropertyCategories(listOf("rdb:101", "rdb:302")) }.map { it.slug }.toSet())
        assertEquals(setOf("pannkakor", "kladdkaka", "vegetarisk-lasagne-med-linser"),
            db.queryRecipes { withTag("3f8d20ab-ef9a-4271-9f28-fcd57d113b9a") }.map { it.slug }.toSet())
        assertEquals(6, db.queryRecipes { this }.size)
    }

    @Test
    fun facetsAreListedByTagWithTheHighestDemandFirst() = runBlocking {
        // The list order is asserted, highest demand first, and take = 1 keeps only the top facet.
        assertEquals(listOf("Veckans vegetariska", "Snabba vardagsmiddagar"), db.getFacetsByTag().map { it.heading })
        assertEquals(listOf("Veckans vegetariska"), db.observeFacetsByTag(take = 1).first().map { it.heading })
        // KnownTags.Cookbook selects another set of facets, again in demand order.
        assertEquals(listOf("Middagsklassiker", "Snabba vardagsmiddagar", "Baka hemma"), db.getFacetsByTag(KnownTags.Cookbook).map { it.heading })
        assertEquals("Baka hemma", db.getFacet("56e1b718-7e01-43e4-87e4-21de40b48f08")!!.heading)
    }

    @Test
    fun relatedRecipesShareTheRecipesPrimaryTags() {
        // An unknown uid gives an empty list rather than an error.
        assertEquals(listOf("vegetarisk-lasagne-med-linser"), db.getRelatedRecipes(UID("e7197aca-3771-46e5-967e-0281160764b6")).map { it.slug })
        assertEquals(emptyList<String>(), db.getRelatedRecipes(UID("unknown")).map { it.slug })
    }

    @Test
    fun autoCompleteOffersLongerWordsFromRecipeNamesButNoBannedOnes() = runBlocking {
        // KL and kl give the same suggestions. The prefix me gives nothing, and a word typed in
        // full is not offered again.
        assertEquals(setOf("klassiska", "kladdkaka"), db.observeTextSearch("KL").first().map { it.text }.toSet())
        assertEquals(emptyList<String>(), db.observeTextSearch("me").first().map { it.text })
        assertEquals(emptyList<String>(), db.observeTextSearch("kladdkaka").first().map { it.text })
    }

    @Test
    fun cookbooksAreGeneratedFromCookbookFacetsMatchingAtLeastFiveFavorites() = runBlocking {
        // Six favourites looked up by legacy id, turned into uids.
        val favorites = db.getRecipesByLegacyIds(listOf(10001, 10002, 10003, 10004, 10005, 10006)).map { it.uid }
        // Four favourites are too few for any cookbook facet, so the list is empty.
        assertEquals(emptyList<Any>(), db.getFacetsFromRecipes(favorites.take(4), KnownTags.Cookbook))
        db.generateCookbooks(favorites)
        // Unconfined runs the flow in the calling thread, and single fails unless exactly one
        // cookbook was generated.
        val cookbook = UserCoreDatabase(userCoreConfiguration("queries"), Dispatchers.Unconfined).getCookbooksFlow().first().single()
        assertEquals("Middagsklassiker", cookbook.heading)
        // The cookbook holds the five favourites with legacy ids 10001 to 10005, not 10006.
        assertEquals(db.getRecipesByLegacyIds(listOf(10001, 10002, 10003, 10004, 10005)).map { it.uid }.toSet(), cookbook.recipeIds.toSet())
    }
}
