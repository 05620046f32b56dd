/*
 * Shows one CdbArticle, which has to be handed in through setArticle before the view is created.
 * onCreateView fills the header image, heading, author name and preamble, and hides each view
 * whose value is null or empty. It passes the body to the markdown view and then loads related
 * articles from Cdb into the item list. If that load fails, the list and the second divider are
 * hidden. Tapping a related article opens a new ArticleFragment for it through onFragmentChange.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import arla.activities.databinding.ArticleFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.models.interfaces.VerticalItem
import arla.activities.se.arla.android.util.cdb.Cdb
import arla.activities.se.arla.android.util.images.FullscreenImageViewer
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.widget.ElementObjectClickListener

class ArticleFragment : BaseFragment() {

    /**
     * Set in onCreateView; every access goes through ?. so a callback that runs while it is null
     * does nothing.
     */
    private var binding: ArticleFragmentBinding? = null
    /**
     * Stays null unless setArticle is called; in that case onCreateView returns an unfilled
     * layout.
     */
    private var article: CdbArticle? = null
    override fun getMenuResId(): Int {
        return 2131427431
    }

    override fun onHide() {
        super.onHide()
        binding?.markDownView?.resumeVideos()
    }

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.Article)
    }

    fun setArticle(article: CdbArticle) {
        this.article = article
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ArticleFragmentBinding.inflate(inflater, container, false)
        // Without an article the views stay as inflated and no related-articles request is made,
        // which is what keeps the later !! uses from throwing.
        if (article == null) {
            return binding?.root
        }

        val imageUrl = article!!.getPrimaryImage()
        if (imageUrl != null) {
            Images.loadInto(imageUrl, binding?.imageView, Images.Type.CDB)
            // The header itself loads the CDB image type, while a tap opens the CDB_ORIGINAL type
            // of the same URL in a fullscreen dialog.
            binding?.imageView?.setOnClickListener { view ->
                FullscreenImageViewer.showFullscreenImageDialog(
                    requireContext(), imageUrl, Images.Type.CDB_ORIGINAL
                )
            }
        } else {
            // Clearing the view makes sure no earlier image stays visible when the article has no
            // primary image.
            Images.clear(binding?.imageView)
        }
        val title = article?.getHeading()
        if (title != null && title.isNotEmpty()) {
            binding?.titleView?.text = title
            binding?.titleView?.visibility = View.VISIBLE
        } else {
            binding?.titleView?.visibility = View.GONE
        }
        val subtitle: String? = article?.getAuthor()?.getFullName()
        if (subtitle != null && subtitle.isNotEmpty()) {
            binding?.italicTextView?.text = subtitle
            binding?.italicTextView?.visibility = View.VISIBLE
        } else {
            binding?.italicTextView?.visibility = View.GONE
        }
        val articleText = article?.getPreamble()
        if (articleText != null && articleText.isNotEmpty()) {
            binding?.textView?.text = articleText
            // The divider is shown and hidden together with the preamble, so it never appears
            // without text above it.
            binding?.textView?.visibility = View.VISIBLE
            binding?.divider?.visibility = View.VISIBLE
        } else {
            binding?.textView?.visibility = View.GONE
            binding?.divider?.visibility = View.GONE
        }
        val markDown = article?.getBody()
        // The body is passed as it is, even when it is null.
        binding?.markDownView?.setup(markDown)
        binding?.itemListView?.showSection(
            GenericItemListFragment.Type.RELATED_ARTICLES,
            2131951664,
            2131951663,
            this
        )
        binding?.itemListView?.setElementObjectClickListener(object :
            ElementObjectClickListener<VerticalItem>() {
            override fun onClick(item: VerticalItem?) {
                // Items that are not a CdbArticle are ignored. Each tap builds a fresh fragment
                // rather than reusing this one, and that fragment is tracked before the switch.
                if (item is CdbArticle) {
                    val fragment = newInstance()
                    fragment.setArticle(item)
                    fragment.trackThrottled(tracker)
                    onFragmentChange(this@ArticleFragment, fragment)
                }
            }
        })
        // The list stays in its loading state until the request below calls back.
        binding?.itemListView?.setLoading(true)
        Cdb.getRelatedArticles(article!!).subscribeWith(object :
            DisposableSingleObserverWrapper<List<CdbArticle>>(this) {
            override fun onSuccessResult(result: List<CdbArticle>) {
                binding?.itemListView?.setArticles(result)
            }

            override fun onFailure(error: Throwable) {
                Log.error(TAG, error)
                // On failure the related section disappears completely, so the page ends after the
                // body.
                binding?.secondDivider?.visibility = View.GONE
                binding?.itemListView?.setVisible(false)
            }
        })
        return binding?.root
    }

    override fun onDestroyView() {
        // Releases the markdown view's videos before the base class tears down the view.
        binding?.markDownView?.releaseVideos()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "ArticleFragment"
        /**
         * Takes no arguments, so the article must be supplied afterwards through setArticle.
         */
        fun newInstance(): ArticleFragment {
            return ArticleFragment()
        }
    }
}
