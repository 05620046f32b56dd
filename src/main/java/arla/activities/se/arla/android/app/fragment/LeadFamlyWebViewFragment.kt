/*
 * Shows a CdbArticle's body, loaded as a URL, in a JavaScript-enabled WebView, and intercepts any
 * link that parses as an internal deep link. A RELOAD link reloads the article and drops earlier
 * history when the page finishes. A CLOSE link marks the fragment closed and triggers back. Other
 * links are forwarded as a local broadcast. Back presses step through WebView history until the
 * fragment is closed. A keyboard listener, registered in setupToolbar and removed in onHide,
 * toggles the bottom menu. setArticle must be called before onCreateView for the first load to
 * happen.
 */
package arla.activities.se.arla.android.app.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.LayoutRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import arla.activities.databinding.LeadFamlyWebViewFragmentBinding
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.BottomMenuState
import arla.activities.se.arla.android.util.deeplinks.DeepLink
import arla.activities.se.arla.android.util.deeplinks.DeepLinkType
import arla.activities.se.arla.android.util.deeplinks.DeepLinks
import arla.activities.se.arla.android.util.keyboard.KeyboardVisibilityListener
import arla.activities.se.arla.android.util.log.Log

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LeadFamlyWebViewFragment : Hilt_LeadFamlyWebViewFragment() {
    /**
     * Set in onCreateView; every use goes through safe calls, so calls made before inflation do
     * nothing.
     */
    private var mBinding: LeadFamlyWebViewFragmentBinding? = null

    /**
     * Supplied by setArticle; while null, loadArticle loads nothing.
     */
    private var mArticle: CdbArticle? = null

    /**
     * Set by a CLOSE deep link so that handleBackPressed stops walking WebView history and defers
     * to the base class.
     */
    private var mClosed = false
    /**
     * Starts true so the first finished page clears history; RELOAD sets it again, and
     * onPageFinished consumes it.
     */
    private var mReloadPending = true

    @Inject
    lateinit var recipeDB: RecipeDB

    private val mKeyboardVisibilityListener: KeyboardVisibilityListener =
        object : KeyboardVisibilityListener {
            override fun onKeyboardVisibilityChanged(visible: Boolean) {
                // The bottom menu is hidden while the keyboard is visible and shown again when it
                // hides.
                val fragmentLauncher = getCallback()
                fragmentLauncher?.updateBottomMenu(BottomMenuState.fromVisibility(!visible))
            }
        }

    override fun setupToolbar() {
        super.setupToolbar()

        // Registered only while visible and removed in onHide, so a hidden fragment
        // never changes the bottom menu.
        getSharedActivity()?.addKeyboardVisibilityListener(mKeyboardVisibilityListener)
    }

    @LayoutRes
    override fun getMenuResId(): Int = 2131427441

    override fun handleBackPressed(): Boolean {
        if (mClosed) {
            return super.handleBackPressed()
        }

        // Comparing with true treats a missing binding or WebView as having no history.
        if (mBinding?.webView?.canGoBack() == true) {
            mBinding?.webView?.goBack()
            return true
        }

        return super.handleBackPressed()
    }

    override fun onHide() {
        super.onHide()

        getSharedActivity()?.removeKeyboardVisibilityListener(mKeyboardVisibilityListener)
    }

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.LeadFamily)
    }

    private fun handleDeepLink(deepLink: DeepLink) {
        when (deepLink.type) {
            DeepLinkType.RELOAD -> {
                mReloadPending = true

                loadArticle()
            }
            DeepLinkType.CLOSE -> {
                mClosed = true
                // mClosed is set before the back press so that, when the press reaches
                // handleBackPressed, WebView history is skipped.
                activity?.onBackPressed()
            }
            else -> {
                // Link types other than RELOAD and CLOSE go to the rest of the app as a local
                // broadcast, with the deep link under "EXTRA_DEEP_LINK".
                val intent = Intent("LOCAL_BROADCAST_HANDLE_DEEP_LINK")
                Args.putParcelableExtra(intent, "EXTRA_DEEP_LINK", deepLink)
                LocalBroadcastManager.getInstance(App.getAppContext()).sendBroadcast(intent)
            }
        }
    }

    /**
     * The body is treated as a URL, not HTML; an exception from loadUrl is logged and swallowed,
     * leaving the WebView as it was.
     */
    private fun loadArticle() {
        val body = mArticle?.getBody()
        if (body != null) {
            try {
                mBinding?.webView?.loadUrl(body)
            } catch (e: Exception) {
                Log.error("LeadFamlyWebViewFragment", e)
            }
        }
    }

    /**
     * Only stores the article; once the view exists, it is displayed only when loadArticle next
     * runs, for example on RELOAD.
     */
    fun setArticle(cdbArticle: CdbArticle) {
        mArticle = cdbArticle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LeadFamlyWebViewFragmentBinding.inflate(inflater, container, false)

        // The client and progress state are set before the first load so onPageFinished can clear
        // history and hide the progress for that page.
        setupWebView()

        loadArticle()

        return mBinding?.root
    }

    private fun setupWebView() {
        mBinding?.webView?.settings?.javaScriptEnabled = true
        mBinding?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        mBinding?.webView?.webViewClient =
            object : WebViewClient() {
                // Belongs to this client instance, so the progress indicator is hidden only on the
                // first finished page.
                private var progressHidden = false

                // Deep links are handled in the app instead of being loaded
                private fun handleUrl(uri: Uri?): Boolean {
                    // A null result means the URL is not an internal deep link; returning false
                    // lets the WebView load it normally.
                    val deepLink = DeepLinks.parseInternal(uri, recipeDB)
                    if (deepLink == null) {
                        return false
                    }
                    handleDeepLink(deepLink)
                    return true
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?
                ) {
                    // After a reload, history from before it is dropped
                    if (mReloadPending) {
                        mBinding?.webView?.clearHistory()
                        mReloadPending = false
                    }
                    if (!progressHidden) {
                        progressHidden = true
                        mBinding?.progress?.setLoading(false)
                    }
                }

                // The legacy String overload and the WebResourceRequest overload both route
                // through handleUrl, so either one intercepts deep links.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean = handleUrl(Uri.parse(url))

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean = handleUrl(request?.url)
            }
        // The progress indicator stays visible until the first onPageFinished.
        mBinding?.progress?.setLoading(true)
    }

    companion object {
        fun newInstance(): LeadFamlyWebViewFragment {
            return LeadFamlyWebViewFragment()
        }
    }
}
