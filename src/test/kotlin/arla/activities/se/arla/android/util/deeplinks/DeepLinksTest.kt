/*
 * Parses each URI with DeepLinks.parseUri against the database from syncedRecipeDb, then passes
 * one parsed link to handleDeepLink. Each result is reduced to one "source type id" string, so a
 * single assertion checks all three fields. Null stands for a link the parser rejects.
 */
package arla.activities.se.arla.android.util.deeplinks

import android.net.Uri
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.firebase.FirebaseUtil
import arla.activities.se.arla.android.util.syncedRecipeDb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Deep links from the website, push messages and the app's own schemes: source, type and recipe id, or nothing.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DeepLinksTest {
    @Test
    fun linksGiveTheirSourceTypeAndRecipeIdFromTheIdParameterOrTheSlug() {
        val db = syncedRecipeDb()
        // The optional override replaces the source the scheme would give. The helper yields null
        // whenever parseUri does, because run only executes on a non-null value.
        fun parsed(uri: String, override: DeepLinkSource? = null) =
            DeepLinks.parseUri(Uri.parse(uri), override, db)?.run { "$source $type $rawId" }

        // Without an id parameter, the id comes from the slug as found in the synced database.
        // With one, as on the next line, the parameter wins even though the slug resolves to
        // another recipe.
        assertEquals("WEBSITE RECIPE 10006", parsed("https://www.arla.se/recept/kladdkaka/"))
        assertEquals("WEBSITE RECIPE 10001", parsed("https://www.arla.se/recept/kladdkaka/?id=10001"))
        // An unknown slug and a path outside the recipe section both give null.
        assertEquals(null, parsed("https://www.arla.se/recept/okand-ratt/"))
        assertEquals(null, parsed("https://www.arla.se/artiklar/kladdkaka/"))
        assertEquals("INTERNAL RECIPE 10003", parsed("arlarecept://recipe?id=10003"))
        // The capitalised host with a slug is accepted and resolves like the lower-case host with
        // an id.
        assertEquals("INTERNAL RECIPE 10003", parsed("arlarecept://Recipe/laxpasta-med-citron-och-spenat"))
        assertEquals("LOCAL_DAILY_RECIPE RECIPE 10002", parsed("arlalocal://recipe?id=10002"))
        assertEquals("FACEBOOK ARTICLE 77", parsed("arlafacebook://article?id=77"))
        // The push scheme's source depends on FirebaseUtil.isSupported in the test environment, so
        // the expected string is built the same way.
        val push = if (FirebaseUtil.isSupported()) "FIREBASE" else "PUSHWOOSH"
        assertEquals("$push MEAL_PLAN 5", parsed("arlapush://mealplan?id=5"))
        assertEquals("INTERNAL MEAL_PLAN 5", parsed("arlapush://mealplan?id=5", DeepLinkSource.INTERNAL))
        // A handled scheme still gives null for an article addressed by slug, an unknown host, or
        // a scheme the parser does not handle.
        assertEquals(null, parsed("arlarecept://article/kladdkaka"))
        assertEquals(null, parsed("arlarecept://unknown?id=1"))
        assertEquals(null, parsed("mailto:kock@arla.se"))

        // A link to a recipe not synced yet waits; without a context it cannot be shown at all.
        val unknown = DeepLinks.parseUri(Uri.parse("arlarecept://recipe?id=99999"), null, db)!!
        assertEquals(DeepLinkHandled.WAITING, DeepLinks.handleDeepLink(App.requireInstance(), unknown, db))
        assertEquals(DeepLinkHandled.INVALID, DeepLinks.handleDeepLink(null, unknown, db))
    }
}
