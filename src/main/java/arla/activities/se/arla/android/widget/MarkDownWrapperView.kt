/*
 * Renders a markdown string as a vertical stack of child views: text segments become WebViews
 * showing generated HTML, and HLS or MP4 video segments become video views. setup clears the
 * previous content and releases the tracked players before it rebuilds anything, and releaseVideos
 * and resumeVideos act on that tracked list. Link taps inside the WebViews are intercepted: a link
 * that parses as an internal deep link is sent as a local broadcast, and any other link opens
 * through a web intent. The injected recipe database is used only for deep-link parsing.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import arla.activities.databinding.MarkDownWrapperViewBinding
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Intents
import arla.activities.se.arla.android.util.deeplinks.DeepLink
import arla.activities.se.arla.android.util.deeplinks.DeepLinks
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.markdown.MarkDown
import arla.activities.se.arla.android.util.markdown.MarkDownRegularItem
import arla.activities.se.arla.android.util.markdown.MarkDownVideoItem
import arla.activities.se.arla.android.util.markdown.MarkDownVideoType
import arla.activities.se.arla.android.widget.markdown.MarkDownVideoView
import com.commonsware.cwac.anddown.AndDown
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MarkDownWrapperView(
    context: Context,
    attrs: AttributeSet?,
) : Hilt_MarkDownWrapperView(context, attrs) {

    companion object

    @Inject
    lateinit var recipeDB: RecipeDB

    private var binding: MarkDownWrapperViewBinding? = null

    /**
     * Holds the video views that setup created so their players can be released later.
     * releaseVideos empties it, so the list only tracks views currently in the layout.
     */
    private val videoViews: MutableList<MarkDownVideoView> = mutableListOf()

    init {
        inflateBinding(context)
    }

    /**
     * Receivers must register for this exact action string and read the deep link under this exact
     * extra key. The broadcast is sent through the application context, not the view's context.
     */
    private fun broadcastDeepLink(deepLink: DeepLink) {
        val broadcastIntent = Intent("LOCAL_BROADCAST_HANDLE_DEEP_LINK")
        Args.putParcelableExtra(broadcastIntent, "EXTRA_DEEP_LINK", deepLink)
        LocalBroadcastManager.getInstance(App.get()).sendBroadcast(broadcastIntent)
    }

    fun createWebView(): WebView {
        val webView = WebView(context)
        webView.settings.javaScriptEnabled = true
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener { true }
        webView.isLongClickable = false
        webView.isHapticFeedbackEnabled = false
        webView.setBackgroundColor(ContextCompat.getColor(context, 2131100811))
        webView.webViewClient = object : WebViewClient() {
            // Always returns true, so the WebView never navigates by itself. If the URI is null
            // and yields no deep link, the tap does nothing.
            private fun handleUri(uri: Uri?): Boolean {
                val deepLink = DeepLinks.parseInternal(uri, recipeDB)
                if (deepLink != null) {
                    broadcastDeepLink(deepLink)
                } else {
                    uri?.toString()?.apply {
                        Intents.startWebIntent(context, this)
                    }
                }
                return true
            }

            // For old Android versions
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUri(Uri.parse(url))
            }

            // For new Android versions
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                return handleUri(request?.url)
            }
        }
        return webView
    }

    fun inflateBinding(context: Context) {
        binding = MarkDownWrapperViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun resumeVideos() {
        videoViews.forEach { video ->
            video.pausePlayer()
        }
    }

    fun releaseVideos() {
        videoViews.forEach { video ->
            video.releasePlayer()
        }
        videoViews.clear()
    }

    fun setup(markDownFullText: String?) {
        // Players are released before their views are removed so that none stays active after it
        // leaves the layout.
        releaseVideos()
        binding?.contentView?.removeAllViews()

        val parser = AndDown()
        // Segments are added in document order. For example, text, then an MP4 video, then more
        // text gives three children (WebView, video view, WebView) and one entry in videoViews.
        MarkDown.splitMarkDown(markDownFullText).forEach { item ->
            if (item is MarkDownVideoItem) {
                when (item.videoType) {
                    // YouTube and NONE segments are only logged and add no view.
                    MarkDownVideoType.YOUTUBE -> Log.error("MarkDownWrapperView", "MarkDownVideoType.YOUTUBE")
                    MarkDownVideoType.HLS_STREAM -> {
                        val videoView = MarkDownVideoView(context).also {
                            it.setup(item)
                            videoViews.add(it)
                        }
                        binding?.contentView?.addView(videoView)
                    }
                    MarkDownVideoType.MP4_STREAM -> {
                        val videoView = MarkDownVideoView(context).also {
                            it.setup(item)
                            videoViews.add(it)
                        }
                        binding?.contentView?.addView(videoView)
                    }
                    MarkDownVideoType.NONE -> Log.error("MarkDownWrapperView", "MarkDownVideoType.NONE")
                }
            } else if (item is MarkDownRegularItem) {
                // A null or empty text segment is skipped, so no blank WebView is added.
                item.markDownText?.let { text ->
                    if (text.isNotEmpty()) {
                        val html = parser.markdownToHtml(text, 0, 4)

                        val webView = createWebView()

                        // The shared CSS is prepended to each fragment so every WebView applies
                        // the same styling. A null base URL means the HTML is loaded from this
                        // string and not from a page address.
                        webView.loadDataWithBaseURL(
                            null,
                            MarkDown.css + html,
                            "text/html; charset=utf-8",
                            "UTF-8",
                            null
                        )

                        binding?.contentView?.addView(webView)
                    }
                }
            }
        }
    }
}
