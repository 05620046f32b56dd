package arla.activities.se.arla.android.widget.viewholders

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import arla.activities.R
import arla.activities.databinding.ArticleSmallViewHolderBinding
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.util.Dates
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.getLabels
import arla.activities.se.arla.android.util.extensions.getPlaceholderResId
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.widget.TagView

class ArticleSmallViewHolder private constructor(private val binding: ArticleSmallViewHolderBinding) : ArlaRecyclerViewHolder(binding.root) {
    public override fun release() {
        Images.clear(binding.imageView)
    }

    /**
     * A null article returns early and leaves whatever the holder showed last.
     */
    fun bind(article: CdbArticle?) {
        if (article == null) return
        // The position is read when the click happens rather than captured at bind time, so it
        // follows items that have moved.
        binding.root.setOnClickListener { v: View? ->
            val listener: RecyclerViewClickListener? = clickListener
            listener?.onItemClick(adapterPosition, ClickType.PRIMARY)
        }
        val imageUrl = article.primaryImage
        if (imageUrl != null) {
            Images.load(imageUrl, binding.imageView, Images.Type.CDB)
        } else {
            // Without a URL the image is cleared so a recycled row does not show another article's
            // picture.
            Images.clear(binding.imageView)
        }
        val articleLabels = article.getLabels()
        // Holders are reused, so old tags are removed first; otherwise each bind would add more.
        binding.flexboxLayout.removeAllViews()
        if (!articleLabels.isNullOrEmpty()) {
            binding.flexboxLayout.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(itemView.context)
            // Only the first two labels are taken from the list.
            val visibleLabels = Util.safeSublist(articleLabels, 0, 2)
            for ((index, label) in visibleLabels
                .withIndex()) {
                val tagView = TagView(itemView.context)
                tagView.setType(TagView.Type.MEDIUM)
                tagView.setText(label)
                tagView.setTagBackgroundColor(ContextCompat.getColor(itemView.context, article.getPlaceholderResId()))
                binding.flexboxLayout.addView(tagView)
                // Spacers go only between tags. Two labels give tag, spacer, tag, and one label
                // gives a single tag.
                if (index != visibleLabels.size - 1) {
                    val spacingView = inflater.inflate(R.layout.item_tag_spacer, binding.flexboxLayout, false)
                    spacingView.layoutParams.width = itemView.context.resources.getDimensionPixelSize(R.dimen.tag_spacing)
                    binding.flexboxLayout.addView(spacingView)
                }
            }
        } else {
            // INVISIBLE keeps the flexbox's space, unlike GONE, so rows with and without labels
            // keep the same layout.
            binding.flexboxLayout.visibility = View.INVISIBLE
        }
        binding.titleView.text = article.heading
        // Missing parts are skipped. Author and date give "Name · date", one part appears alone,
        // and neither gives an empty subtitle.
        val parts: MutableList<CharSequence?> = ArrayList()
        if (!article.author?.fullName.isNullOrEmpty()) {
            parts.add(article.author?.fullName)
        }
        val publishDate = article.publishDate
        if (publishDate != null) {
            val date = Dates.formatDateToShowInUIddMMMyyyy(publishDate)
            parts.add(date)
        }
        val subtitle = TextUtils.join(" · ", parts)
        binding.textView.text = subtitle
    }

    companion object {
        fun create(parent: ViewGroup): ArticleSmallViewHolder {
            val binding = ArticleSmallViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ArticleSmallViewHolder(binding)
        }
    }
}
