/*
 * A card that shows a CdbArticle teaser. setArticle stores the article and loads or clears the
 * image. It puts the heading into bodyText, and the preamble into either titleText or subtitleText
 * depending on whether the body is empty. setLoading hides the card behind a progress indicator.
 * setVisible(false) hides the whole view and ends loading. The title click listener fires only
 * while the card is shown.
 */
package arla.activities.se.arla.android.widget.leadfamly

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import arla.activities.R
import arla.activities.databinding.LeadFamlyTeaserViewBinding
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.util.images.Images

class LeadFamlyTeaserView(context: Context) : FrameLayout(context) {

    private var binding: LeadFamlyTeaserViewBinding? = null

    private var article: CdbArticle? = null

    init {
        inflate(context)
    }

    fun getArticle(): CdbArticle? {
        return article
    }

    fun setArticle(cdbArticle: CdbArticle) {
        article = cdbArticle
        // setArticle always shows the view but leaves the loading state as it was.
        setVisible(true)
        val image = cdbArticle.getPrimaryImage()
        if (image != null) {
            Images.load(image, binding?.image, Images.Type.CDB)
        } else {
            Images.clear(binding?.image)
        }

        binding?.bodyText?.text = cdbArticle.getHeading()

        val titleText = cdbArticle.getPreamble()
        val bodyText = cdbArticle.getBody()

        // With body "x" and preamble "y", titleText shows y with less_spacing padding. With an
        // empty body, subtitleText shows y, titleText hides, and the padding is tiny_spacing. If
        // the preamble is empty too, both text views hide.
        if (bodyText != null && bodyText.isNotEmpty()) {
            binding?.titleText?.text = titleText
            binding?.subtitleText?.visibility = GONE
            binding?.titleText?.visibility = VISIBLE
            binding?.container?.setPadding(0,
                resources.getDimensionPixelSize(R.dimen.less_spacing),
                0,
                resources.getDimensionPixelSize(R.dimen.less_spacing))
        } else {
            if (titleText != null && titleText.isNotEmpty()) {
                binding?.subtitleText?.text = titleText
                binding?.subtitleText?.visibility = VISIBLE
            } else {
                binding?.subtitleText?.visibility = GONE
            }
            binding?.titleText?.visibility = GONE
            binding?.container?.setPadding(0,
                resources.getDimensionPixelSize(R.dimen.tiny_spacing),
                0,
                resources.getDimensionPixelSize(R.dimen.tiny_spacing))
        }
    }

    private fun inflate(context: Context) {
        binding = LeadFamlyTeaserViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setLoading(loading: Boolean) {
        // INVISIBLE rather than GONE keeps the card's space while loading, so the layout does not
        // jump.
        binding?.cardView?.visibility = if (loading) INVISIBLE else VISIBLE
        binding?.progress?.setLoading(loading)
    }

    fun setOnButtonClickListener(clickListener: OnClickListener) {
        // The click is attached to titleText, which is visible only when the article has a
        // non-empty body.
        binding?.titleText?.setOnClickListener { view ->
            // Clicks are ignored while the card is hidden for loading
            binding?.cardView?.let {
                if (it.visibility == VISIBLE) {
                    clickListener.onClick(view)
                }
            }
        }
    }

    fun setVisible(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
        // Only hiding resets loading. Showing the view leaves a running progress indicator as it
        // is.
        if (!show) {
            setLoading(false)
        }
    }
}
