/*
 * Tells the user that some ingredients cannot be delivered by, or picked up from, a store.
 * newInstance writes the store name, ingredient text and delivery option into the fragment
 * arguments, and onCreateDialog reads them back to build the title and message. The image view is
 * the only wired control: it dismisses and then calls Callback.onConfirm, and there is no cancel
 * path.
 */
package arla.activities.se.arla.android.util.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import arla.activities.R
import arla.activities.databinding.BbCantDeliverIngredientsDialogBinding
import arla.activities.se.arla.android.models.bb.DeliveryOption
import arla.activities.se.arla.android.util.Args

class BBCantDeliverIngredientsDialog : BaseDialogFragment() {

    var callback: Callback? = null
    var binding: BbCantDeliverIngredientsDialogBinding? = null

    open class Callback {
        open fun onConfirm() {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        retainInstance = true
        binding = BbCantDeliverIngredientsDialogBinding.inflate(
            LayoutInflater.from(activity), null, false
        )

        builder.setView(binding?.root)
        binding?.imageView?.setOnClickListener(::onConfirmClick)

        // A missing store name is passed to the title format string as null.
        val storeName = Args.getStringArgument(this, EXTRA_STORE_NAME, null)
        // Falls back to DeliveryOption.default when no option was stored.
        val deliveryOption = Args.getSerializableArgument(
            this,
            EXTRA_DELIVERY_OPTION,
            DeliveryOption.default
        ) as DeliveryOption

        binding?.titleView?.text = getString(
            when (deliveryOption) {
                DeliveryOption.PICK_UP -> R.string.cnd_title_pick_up
                else -> R.string.cnd_title_delivery
            },
            storeName
        )
        val messageOnList = Args.getStringArgument(this, EXTRA_INGREDIENTS_TEXT, null)
        binding?.messageView?.text = messageOnList
        return Dialogs.createStyledDialog(builder)
    }

    private fun onConfirmClick(view: View?) {
        dismiss()
        callback?.onConfirm()
    }

    companion object {
        private const val EXTRA_STORE_NAME = "EXTRA_STORE_NAME"
        private const val EXTRA_INGREDIENTS_TEXT = "EXTRA_INGREDIENTS_TEXT"
        private const val EXTRA_DELIVERY_OPTION = "EXTRA_DELIVERY_OPTION"

        /**
         * Puts all three values into the arguments so that onCreateDialog can read them when the
         * fragment is recreated; the callback still has to be assigned separately.
         */
        fun newInstance(
            storeName: String,
            ingredientsText: String,
            deliveryOption: DeliveryOption
        ): BBCantDeliverIngredientsDialog {
            return BBCantDeliverIngredientsDialog().apply {
                Args.setStringArgument(
                    this,
                    EXTRA_STORE_NAME,
                    storeName
                )
                Args.setStringArgument(
                    this,
                    EXTRA_INGREDIENTS_TEXT,
                    ingredientsText
                )
                Args.setSerializableArgument(this, EXTRA_DELIVERY_OPTION, deliveryOption)
            }
        }
    }
}
