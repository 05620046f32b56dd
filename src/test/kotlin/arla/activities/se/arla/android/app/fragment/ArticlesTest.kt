/*
 * Walks the Inspiration tab (index 1) from its bundle overview into a bundle and then an article.
 * Each screen is found as Main's top fragment after a tap. Lists are scrolled to a position and
 * given time to bind before their texts are read. The article test opens the image dialog and the
 * player's full-screen dialog and closes both. The lead-page test fetches the lead article from
 * Cdb, pushes its web page through the home fragment, and drives the WebView's shadow history and
 * the page's own arlarecept reload and close links.
 */
package arla.activities.se.arla.android.app.fragment

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.activity.tab
import arla.activities.se.arla.android.app.activity.texts
import arla.activities.se.arla.android.app.activity.topFragment
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.util.cdb.Cdb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The Inspiration tab's consumer bundles -> a bundle -> an article (body, author, related articles); the article's image
// and video full screen; the lead web page with its reload/close links and back through its history.
@RunWith(RobolectricTestRunner::class)
class ArticlesTest {
    @After
    fun close() = closeScreens()

    /**
     * Scrolls the first RecyclerView under the fragment to the position, then idles so the rows
     * bind before their texts are read.
     */
    private fun shown(fragment: androidx.fragment.app.Fragment, position: Int) = fragment.requireView().also {
        it.all().filterIsInstance<RecyclerView>().first().scrollToPosition(position)
        idle(500)
    }

    @Test
    fun inspirationTabOpensABundleAndItsArticleWithBodyAuthorAndRelatedArticles() {
        val main = launchMain().tab(1)
        idle(1500)
        val overview = shown(main.topFragment(), 2)
        assertTrue(overview.texts().contains("Fem frukostar som håller dig mätt"))
        // That title belongs to the workout bundle, which the consumer overview must not show.
        assertFalse(overview.texts().contains("Helkroppspass på 20 minuter")) // the workout bundle's
        overview.tap("Mer")
        val bundle = main.topFragment() as ArticleBundleFragment
        val articles = shown(bundle, 2)
        articles.tap("Fem frukostar som håller dig mätt")
        val article = main.topFragment() as ArticleFragment
        idle(1500)
        assertTrue(article.requireView().texts().containsAll(listOf("Fem frukostar som håller dig mätt", "Karin Lind", "Börja dagen med protein och fibrer.", "Guide: så väljer du rätt grädde")))
        val body = article.requireView().all().filterIsInstance<WebView>().single()
        // The body is loaded as data, not as a URL, so the rendered markdown text is searched in
        // the last loadDataWithBaseURL call.
        assertTrue(shadowOf(body).lastLoadDataWithBaseURL!!.data.contains("Kvarg med nötter")) // the markdown body
    }

    @Test
    fun anArticlesImageAndVideoOpenFullScreenAndClose() {
        val main = launchMain().tab(1)
        idle(1500)
        shown(main.topFragment(), 2).tap("Så steker du tunna pannkakor")
        val article = (main.topFragment() as ArticleFragment).requireView()
        article.requireViewById<View>(R.id.image).performClick()
        val image = ShadowDialog.getLatestDialog()
        assertTrue(image.isShowing)
        image.requireViewById<View>(R.id.close_icon).performClick()
        assertFalse(image.isShowing)

        article.requireViewById<View>(R.id.exo_fullscreen_icon).performClick()
        idle(300)
        val video = ShadowDialog.getLatestDialog()
        assertTrue(video.isShowing)
        // Back closes the video dialog and must return the player view to the article.
        video.onBackPressed()
        assertFalse(video.isShowing)
        assertTrue(article.requireViewById<View>(R.id.player_View).isAttachedToWindow)
    }

    @Test
    fun leadPageLoadsTheArticleAndGoesBackThroughItsHistoryReloadsAndCloses() {
        val main = launchMain()
        var lead: CdbArticle? = null
        // The subscribe callback fills lead after the idle below; lead!! fails if nothing has
        // arrived by then.
        Cdb.getLeadFamlyArticle().subscribe { it -> lead = it }
        idle(1500)
        val home = main.topFragment() as BaseFragment
        val page = LeadFamlyWebViewFragment.newInstance().apply { setArticle(lead!!) }
        // The page is added through the home fragment's own fragment-change path.
        home.onFragmentChange(home, page)
        idle(500)
        val view = page.requireView().requireViewById<WebView>(R.id.web_view)
        val web = shadowOf(view)
        // The lead article's body holds the page URL.
        val url = lead!!.getBody()
        assertEquals(url, web.lastLoadedUrl)
        // Two history entries let the WebView go back, so Main's back press must go back once in
        // the page instead of leaving it.
        listOf(url, "$url/form").forEach { web.pushEntryToHistory(it) }
        main.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        view.loadUrl("$url/form")
        // The reload link is consumed (returns true) and reloads the base URL, not the form page
        // that was showing.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(view, "arlarecept://reload?id=0"))
        assertEquals(url, web.lastLoadedUrl)
        // The close link removes the page, leaving the home overview on top.
        web.webViewClient.shouldOverrideUrlLoading(view, "arlarecept://close?id=0")
        idle(500)
        assertTrue(main.topFragment() is OverviewFragment)
    }
}
