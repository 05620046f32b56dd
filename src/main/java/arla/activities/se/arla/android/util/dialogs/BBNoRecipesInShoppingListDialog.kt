/*
 * Shows a fixed dialog about a shopping list that holds no recipes, and reports the user's choice
 * through Callback. Tapping the container confirms and tapping the image view cancels. Both
 * handlers dismiss before calling back, and with a null callback they only dismiss.
 */
package arla.activities.se.arla.android.util.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import arla.activities.databinding.BbNoRecipesInShoppingListDialogBinding

class BBNoRecipesInShoppingListDialog : BaseDialogFragment() {

    var callback: Callback? = null
    var binding: BbNoRecipesInShoppingListDialogBinding? = null

    open class Callback {
        open fun onConfirm() {}
        open fun onCancel() {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        retainInstance = true
        binding = BbNoRecipesInShoppingListDialogBinding.inflate(
            LayoutInflater.from(activity),
            null,
            false
        )
        builder.setView(binding?.root)

        // The container is the confirm target and the image view is the cancel target.
        binding?.container?.setOnClickListener(::onPrimaryClick)
        binding?.imageView?.setOnClickListener(::onSecondaryClick)

        return Dialogs.createStyledDialog(builder)
    }

    private fun onPrimaryClick(view: View?) {
        dismiss()
        callback?.onConfirm()
    }

    private fun onSecondaryClick(view: View?) {
        dismiss()
        callback?.onCancel()
    }

    companion object {
        /**
         * Sets no arguments, because onCreateDialog reads none.
         */
        fun newInstance(): BBNoRecipesInShoppingListDialog {
            return BBNoRecipesInShoppingListDialog()
        }
    }
}
