package arla.activities.se.arla.android.widget.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import arla.activities.databinding.HorizontalFullWidthItemRecyclerItemLayoutBinding
import arla.activities.se.arla.android.models.cdb.CdbContentBundle
import arla.activities.se.arla.android.util.cdb.CdbUtil
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.widget.ElementObjectClickListener

/**
 * Row for a content bundle, showing its image, tag title, heading, preamble and a count badge;
 * taps go to the element click listener.
 */
class HorizontalFullWidthViewHolder(
    private val binding: HorizontalFullWidthItemRecyclerItemLayoutBinding
) : ArlaRecyclerViewHolder(binding.root) {

    private var elementClickListener: ElementObjectClickListener<Any>? = null

    /**
     * Clears the image so a recycled row does not keep showing or holding the previous bundle's
     * picture.
     */
    override fun release() {
        Images.clearImage(binding.image)
    }

    fun setElementClickListener(clickListener: ElementObjectClickListener<Any>?) {
        this.elementClickListener = clickListener
    }

    private fun onItemClick(pageBundle: CdbContentBundle, view: View) {
        elementClickListener?.onClick(pageBundle)
    }

    fun bind(contentBundle: CdbContentBundle?) {
        // A null bundle leaves every view, and the card click listener, as they were last bound.
        if (contentBundle == null) return
        binding.cardView.setOnClickListener {
            onItemClick(
                contentBundle,
                it
            )
        }

        Images.loadImage(
            contentBundle.primaryImage,
            binding.image,
            Images.Type.CDB
        )

        val tagMeta = contentBundle.appTags
        val cdbUtil = CdbUtil
        val tagTitle = cdbUtil.getCategoryTitle(tagMeta)
        // INVISIBLE rather than GONE keeps the tag's space, so the title and description do not
        // shift between rows with and without a tag.
        if (tagTitle != null) {
            binding.priceText.visibility = View.VISIBLE
            binding.priceText.text = tagTitle
        } else {
            binding.priceText.visibility = View.INVISIBLE
        }
        binding.titleText.text = contentBundle.heading
        binding.descriptionText.text = contentBundle.preamble

        // The label comes from the tags and the number of items in the bundle's content. GONE
        // removes the badge's space when there is no label.
        val bundleCountLabel = cdbUtil.getBundleCountLabel(tagMeta, contentBundle.content.size)
        if (bundleCountLabel != null) {
            binding.badgeText.visibility = View.VISIBLE
            binding.badgeText.text = bundleCountLabel
        } else {
            binding.badgeText.visibility = View.GONE
        }
    }

    /**
     * Only the tag text (priceText) fades; the title, image and badge keep full alpha.
     */
    fun setTagAlpha(alpha: Float) {
        binding.priceText.alpha = alpha
    }


    companion object {

        fun create(parent: ViewGroup): HorizontalFullWidthViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself; passing the
            // parent still gives the root its layout params.
            val binding = HorizontalFullWidthItemRecyclerItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HorizontalFullWidthViewHolder(binding)
        }
    }
}
