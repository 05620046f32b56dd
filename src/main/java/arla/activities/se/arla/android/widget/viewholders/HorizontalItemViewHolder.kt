/*
 * Builds and fills a fixed-width recipe card for a horizontal list. create inflates the card
 * layout and sets its root width from the chosen Size. bind loads the picture, decides on the tag,
 * and passes the recipe to the flow layout, following an Options value built by chaining create,
 * showActions and compact. release clears the image when the holder lets go of the card.
 */
package arla.activities.se.arla.android.widget.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import arla.activities.R
import arla.activities.databinding.HorizontalItemListItemLayoutBinding
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import dk.lorredor.recipecore.realmModels.Recipe

/** A recipe card of a horizontal list: picture, "new" tag and name with its marker. */
class HorizontalItemViewHolder private constructor(private val binding: HorizontalItemListItemLayoutBinding) :
    ArlaRecyclerViewHolder(binding.root) {
    /** Card widths. */
    enum class Size(val widthDp: Int) { MEDIUM(160) }

    /** showActions: the name's bookmark/new marker; compact: no tag over the picture. */
    class Options private constructor() {
        var showActions = true
            private set
        var compact = false
            private set

        fun showActions(show: Boolean) = apply { showActions = show }

        fun compact(compact: Boolean) = apply { this.compact = compact }

        companion object {
            @JvmStatic
            fun create() = Options()
        }
    }

    /**
     * Clears the image so a request for the previous recipe's picture does not land on the reused
     * card.
     */
    override fun release() {
        Images.clear(binding.image)
    }

    fun bind(recipe: Recipe, options: Options) {
        Images.load(recipe.picture?.url, binding.image, Images.Type.RDB)
        binding.tagView.setText(R.string.now_new_certification)
        binding.tagView.visibility = if (!options.compact && recipe.isMarkedAsNowNew) View.VISIBLE else View.GONE
        binding.flowLayout.setRecipe(recipe)
        // Only the flow layout's first child is shown or hidden. If the flow layout has no
        // children, the safe call leaves everything as it is.
        binding.flowLayout.getChildAt(0)?.visibility = if (options.showActions) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup, size: Size): HorizontalItemViewHolder {
            val binding = HorizontalItemListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Converts dp to pixels. MEDIUM is 160 dp, so at density 2.0 the card is 320 px wide,
            // and at 1.5 it is 240 px; toInt drops any fraction.
            binding.root.layoutParams.width = (size.widthDp * parent.resources.displayMetrics.density).toInt()
            return HorizontalItemViewHolder(binding)
        }
    }
}
