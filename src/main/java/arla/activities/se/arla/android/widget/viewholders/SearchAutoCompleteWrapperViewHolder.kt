package arla.activities.se.arla.android.widget.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import arla.activities.R
import arla.activities.databinding.SearchAutoCompleteWrapperViewHolderBinding
import arla.activities.se.arla.android.app.fragment.SearchResultsFragment
import arla.activities.se.arla.android.models.search.AutoCompleteWrapper
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import com.google.android.material.chip.Chip

class SearchAutoCompleteWrapperViewHolder(
    private val binding: SearchAutoCompleteWrapperViewHolderBinding
) : ArlaRecyclerViewHolder(binding.root) {

    private var clickListener: SearchResultsFragment.SearchAutoCompleteClickListener? = null

    override fun release() {
    }

    fun setAutoCompleteClickListener(itemClickListener: SearchResultsFragment.SearchAutoCompleteClickListener?) {
        this.clickListener = itemClickListener
    }

    fun bindChips(autoCompleteWrapper: AutoCompleteWrapper) {
        // The holder is reused, so chips from the previous bind are removed first; without this
        // they would pile up.
        binding.chipGroup.removeAllViews()

        val inflater = LayoutInflater.from(binding.chipGroup.context)
        var autoCompleteChip: View? = null

        for (item in autoCompleteWrapper.items) {
            // Inflated with attachToRoot false to get the chip's layout params from the group. It
            // is added with addView below.
            val chip = inflater.inflate(
                R.layout.search_auto_complete_view_holder,
                binding.chipGroup,
                false
            ) as Chip

            val chipText = item.text
            chip.text = chipText
            // chipText is read once per item, so each chip reports its own text.
            chip.setOnClickListener { view ->
                onChipClick(chipText, this, view)
            }

            // the first chip is measured below to size the group
            if (autoCompleteChip == null) {
                autoCompleteChip = chip
            }

            binding.chipGroup.addView(chip)
        }

        // With no items, no chip is measured and the frame keeps whatever max height it had
        // before.
        if (autoCompleteChip != null) {
            // i.e. max 2 rows
            autoCompleteChip.measure(0, 0)
            // MeasureSpec 0 is UNSPECIFIED, so the chip takes its natural height. For example,
            // 32px chips with 8px spacing give 72px, before margins and padding are added.
            var height = autoCompleteChip.measuredHeight * 2 + binding.chipGroup.chipSpacingVertical

            val layoutParams = binding.chipGroup.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                height += layoutParams.topMargin + layoutParams.bottomMargin
            }

            height += binding.chipGroup.paddingTop + binding.chipGroup.paddingBottom

            binding.frameLayout.setMaxHeightPx(height)
        }
    }


    companion object {

        private fun onChipClick(
            chipText: String?,
            autoCompleteWrapperViewHolder: SearchAutoCompleteWrapperViewHolder,
            view: View
        ) {
            // Chips whose item text is null are shown but do not report a click.
            if (chipText != null) {
                autoCompleteWrapperViewHolder.clickListener?.onAutoCompleteClick(chipText)
            }
        }

        fun create(parent: ViewGroup): SearchAutoCompleteWrapperViewHolder {
            val binding = SearchAutoCompleteWrapperViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchAutoCompleteWrapperViewHolder(binding)
        }
    }
}
