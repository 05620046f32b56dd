/*
 * Shows one CdbArticle as a highlighted card with an image, a heading and a new-product or
 * new-recipe label, with progress shown in place of the content while loading. setArticle stores
 * the article for getArticle and fills the binding. setLoading toggles content and progress
 * together.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import arla.activities.R
import arla.activities.databinding.HighlightedProductViewBinding
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.util.images.Images

class HighlightedProductView : RelativeLayout {

    /**
     * Nullable but set in the only constructor; every use goes through safe calls.
     */
    private var binding: HighlightedProductViewBinding? = null
    private var article: CdbArticle? = null

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = HighlightedProductViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getArticle(): CdbArticle? = article

    /**
     * A null article hides the card with GONE. A non-null one first ends loading, and then the
     * option-new app tag picks the new-product label, while any other tags pick the new-recipe
     * one.
     */
    fun setArticle(article: CdbArticle?) {
        this.article = article
        if (article == null) {
            this.visibility = View.GONE
        } else {
            setLoading(false)
            val imageUrl = article.getPrimaryImage()
            Images.load(imageUrl, binding?.image, Images.Type.CDB)
            if (article.getAppTags().contains("option-new")) {
                binding?.subtitleText?.text = context.getString(R.string.WEEKLY_MENU_NEW_PRODUCT)
            } else {
                binding?.subtitleText?.text = context.getString(R.string.WEEKLY_MENU_NEW_RECIPE)
            }
            binding?.titleText?.text = article.getHeading()
        }
    }

    fun setLoading(loading: Boolean) {
        binding?.content?.visibility = if (loading) View.GONE else View.VISIBLE
        binding?.progress?.setLoading(loading)
    }

    /**
     * Hiding also ends loading, so the progress indicator never keeps running on a hidden card.
     */
    fun setVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            setLoading(false)
        }
    }
}
