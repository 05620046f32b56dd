package arla.activities.se.arla.android.widget.viewholders

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import arla.activities.R
import arla.activities.databinding.BbSupplierItemBinding
import arla.activities.se.arla.android.models.bb.Basket
import arla.activities.se.arla.android.models.bb.DeliveryOption
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.dialogs.BBCantDeliverIngredientsDialog
import arla.activities.se.arla.android.util.dialogs.Dialogs
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.views.Activities

class BBSupplierViewHolder private constructor(private val binding: BbSupplierItemBinding) :
    ArlaRecyclerViewHolder(binding.getRoot()) {
    public override fun release() {
        Images.clear(binding.imageView)
    }

    fun bind(basket: Basket?) {
        if (basket == null) {
            return
        }
        // The vendor logo is requested in ARGB_8888 instead of the default format for this image
        // type.
        Images.load(
            basket.vendorLogoUrl,
            binding.imageView,
            Images.Type.DEFAULT,
            Images.Options.Companion.builder()
                .format(Images.Format.ARGB_8888)
        )
        // Counts are passed as strings. For example, 3 matched of 5 puts "3" and "5" into this
        // phrase, which is then embedded in the header.
        val matchedOutOf: String = binding.getRoot().getContext().getString(
            R.string.bb_supplier_header_ingredients,
            basket.matchedCount.toString(),
            basket.ingredientCount.toString()
        )
        val text: String = binding.getRoot().getContext().getString(R.string.bb_supplier_header, matchedOutOf)
        // Bolds the matchedOutOf substring inside text, so that same string must be the one passed
        // to the header format.
        binding.titleView.text = Util.createPartBoldText(binding.getRoot().getContext(), text, matchedOutOf)
        val headerText = basket.vendorDescription
        // isEmpty treats both null and "" as no description, and then the italic line is removed.
        if (!TextUtils.isEmpty(headerText)) {
            binding.italicTextView.visibility = View.VISIBLE
            binding.italicTextView.text = headerText
        } else {
            binding.italicTextView.visibility = View.GONE
        }
        // Only PICK_UP uses the pick-up wording; every other delivery option reads as delivered by
        // the vendor.
        binding.subtitleView.text = binding.getRoot().getContext().getString(
            if (basket.vendorDeliveryOption === DeliveryOption.PICK_UP) R.string.bb_supplier_pickup_at else R.string.bb_supplier_delivered_by,
            basket.vendorDisplayName
        )
        // The icon shows only when some ingredients cannot be delivered. Tapping it opens a dialog
        // that lists them one per line.
        if (basket.hasNotMatchedIngredients()) {
            binding.secondaryImageView.visibility = View.VISIBLE
            binding.secondaryImageView.setOnClickListener { v: View? ->
                Dialogs.showDialogSafely(
                    Activities.getAppCompatActivity(
                        itemView.context
                    ),
                    BBCantDeliverIngredientsDialog.newInstance(
                        basket.vendorDisplayName,
                        basket.nonDeliverableIngredientsAsStringWithNewLines,
                        basket.vendorDeliveryOption
                    )
                )
            }
        } else {
            binding.secondaryImageView.visibility = View.GONE
        }
        // The frame layout is the click target, not the root, and the position is resolved at
        // click time.
        binding.frameLayout.setOnClickListener { v: View? ->
            val listener: RecyclerViewClickListener? = clickListener
            listener?.onItemClick(adapterPosition, ClickType.PRIMARY)
        }
    }

    companion object {
        fun create(parent: ViewGroup): BBSupplierViewHolder {
            val binding = BbSupplierItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BBSupplierViewHolder(binding)
        }
    }
}
