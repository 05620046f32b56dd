package dk.lorredor.recipecore

import dk.lorredor.recipecore.datasources.ContentHub
import dk.lorredor.recipecore.datasources.EmptyPrefill
import dk.lorredor.recipecore.datasources.createConfiguration
import dk.lorredor.recipecore.models.ContentHubInstance
import dk.lorredor.recipecore.models.UID
import dk.lorredor.usercore.realmModels.Cookbook
import dk.lorredor.usercore.realmModels.StreakedShoppingListIngredient
import dk.lorredor.usercore.realmModels.UserControllableState
import io.realm.kotlin.RealmConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.server.StandInServer

/**
 * A Clock the test moves by assigning now, so each partial sync sees the chosen instant.
 */
class TestClock(var now: Instant) : Clock {
    override fun now() = now
}

fun userCoreConfiguration(name: String): RealmConfiguration =
    RealmConfiguration.Builder(setOf(Cookbook::class, StreakedShoppingListIngredient::class, UserControllableState::class)).name("$name-user.realm").build()

/** A recipe database on its own realm, syncing from the stand-in server started on a free port. */
fun recipeDatabase(name: String, clock: Clock = Clock.System): RecipeDatabase {
    // System properties are JVM-wide, so this URL holds for every database built after it until
    // the property is set again.
    System.setProperty("contenthub.url", "http://localhost:${StandInServer.start(0)}/graphql")
    return RecipeDatabase(ContentHub(ContentHubInstance.ArlaSE), EmptyPrefill, createConfiguration("$name.realm"),
        userCoreConfiguration(name), clock, Dispatchers.Unconfined)
}

// The recipe database kept in sync with ContentHub: a full sync fills it, partial syncs apply each later window's changes.
class RecipeSyncTest {
    @Test
    fun aFullSyncThatCannotReachTheHubKeepsTheRecipes() = runBlocking {
        recipeDatabase("unreachable").performFullSync()
        System.setProperty("contenthub.url", "http://localhost:1/graphql")
        // Opens the same realm files as the first database, so it starts with the six recipes
        // stored there.
        val offline = RecipeDatabase(ContentHub(ContentHubInstance.ArlaSE), EmptyPrefill, createConfiguration("unreachable.realm"),
            userCoreConfiguration("unreachable"), Clock.System, Dispatchers.Unconfined)
        assertTrue(runCatching { offline.performFullSync() }.isFailure)
        // The failed sync leaves all six recipes in place.
        assertEquals(6L, offline.getRecipeCount())
    }

    @Test
    fun fullSyncFillsTheDatabaseAndPartialSyncsApplyEachLaterWindow() = runBlocking {
        val clock = TestClock(Instant.parse("2025-03-01T00:00:00Z"))
        val db = recipeDatabase("sync", clock)
        assertEquals(0L, db.getRecipeCount())
        // An empty database gives no updated ids on a partial sync.
        assertEquals(emptyList<String>(), db.performPartialSync().updatedRecipeIds)

        db.performFullSync()
        assertEquals(listOf(10001L, 10002L, 10003L, 10004L, 10005L, 10006L), db.getAllRecipes().map { it.legacyId }.sorted())

        // Ten days on, the window holds two changed recipes and no facets.
        clock.now = Instant.parse("2025-03-11T00:00:00Z")
        val first = db.performPartialSync()
        assertEquals(setOf("648a77e4-0224-46a4-8f4e-c7f395225851", "e7197aca-3771-46e5-967e-0281160764b6"), first.updatedRecipeIds.toSet())
        assertEquals(emptyList<String>(), first.updatedFacetIds)

        clock.now = Instant.parse("2025-03-23T00:00:00Z")
        // Twelve more days on, three recipes and two facets changed; the checks below see the new
        // name, rating and demand, while the count stays six.
        val second = db.performPartialSync()
        assertEquals(setOf("4f8eabe9-4616-42e1-a33f-b732aa392eaa", "ca368c5c-d026-4a8d-8707-13fbed076d49", "46026aac-10f7-4684-bffc-d42551961c5d"),
            second.updatedRecipeIds.toSet())
        assertEquals(setOf("84e880a7-2a7e-48aa-96e6-26311c2f6260", "6c67ce0a-2427-4e01-8627-85ded6afe48b"), second.updatedFacetIds.toSet())
        assertEquals("Klassiska pannkakor", db.getRecipeByLegacyId(10001)!!.shortName)
        db.getRecipeByLegacyId(10002)!!.let { assertEquals(4.7, it.rating, 0.0); assertEquals(213L, it.ratingCount) }
        assertEquals(1840.0, db.getRecipeBySlug("kladdkaka")!!.demandNext30Days)
        assertEquals(6L, db.getRecipeCount())

        // A third sync at the same instant reports nothing.
        assertEquals(emptyList<String>(), db.performPartialSync().let { it.updatedRecipeIds + it.updatedFacetIds })
    }

    @Test
    fun singleRecipesAreFetchedBySlugAndLegacyIdAndFoundByEachKey() = runBlocking {
        val db = recipeDatabase("single")
        db.performSyncOfRecipe("kladdkaka")
        db.performSyncOfRecipe(10002L)
        db.performSyncOfRecipe("pyttipanna")
        // 10002 comes before 10006, not in request order, and 10007, never synced, is left out.
        assertEquals(listOf("Köttbullar med potatismos och gräddsås", "Kladdkaka"), db.getRecipesByLegacyIds(listOf(10006, 10002, 10007)).map { it.shortName })
        val kladdkaka = db.getRecipeBySlug("kladdkaka")!!
        assertEquals(10006L, kladdkaka.legacyId)
        assertEquals("kladdkaka", db.getRecipeByUid(UID("46026aac-10f7-4684-bffc-d42551961c5d"))!!.slug)
        assertEquals(listOf("kladdkaka"), db.getRecipesByIds(listOf(kladdkaka.uid)).map { it.slug })
        // pyttipanna was requested above, yet no recipe with that slug is stored.
        assertNull(db.getRecipeBySlug("pyttipanna"))
        val butter = kladdkaka.ingredientGroups.single().ingredientRows.first()
        // The value is checked as text, so 100 must print as the Double 100.0.
        assertEquals(listOf("smör", "g", "100.0"), listOf(butter.ingredient!!.nameSingular, butter.amountUnit!!.unit!!.abbreviation, "${butter.amountUnit!!.value}"))
        assertEquals(8.0, kladdkaka.amount!!.value, 0.0)
    }
}
