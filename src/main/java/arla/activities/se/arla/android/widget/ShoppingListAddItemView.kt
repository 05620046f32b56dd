/*
 * A full-screen overlay that collects one line of shopping-list text and reports it through a
 * callback. The companion's show builds it only for a live activity, stores the callback and adds
 * the view to the given container. After the first layout pass, the input gets focus and the
 * keyboard. Pressing enter or tapping the subtitle submits the trimmed text and then dismisses;
 * tapping the title only dismisses. Dismissing hides the keyboard, removes the view from its
 * parent and then calls onDismiss.
 */
package arla.activities.se.arla.android.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import arla.activities.databinding.ShoppingListAddItemViewBinding
import arla.activities.se.arla.android.util.extensions.addOnGlobalLayoutListenerOnce
import arla.activities.se.arla.android.util.extensions.hideKeyboard
import arla.activities.se.arla.android.util.extensions.showKeyboard
import arla.activities.se.arla.android.util.views.Activities.isActivityGone
import arla.activities.se.arla.android.util.views.Activities.isContextGone
import com.microsoft.clarity.Clarity

class ShoppingListAddItemView @JvmOverloads constructor(
    context: Context
) : RelativeLayout(context) {

    private lateinit var binding: ShoppingListAddItemViewBinding
    private var callback: ShoppingListAddItemViewCallback? = null

    interface ShoppingListAddItemViewCallback {
        fun onItemSubmitted(item: String)
        fun onDismiss()
    }

    init {
        initView(context)
    }

    private fun submit() {
        // With no callback nothing is submitted. The text is still trimmed and checked, so a later
        // dismiss still works.
        if (callback == null) {
            return
        }

        // A missing text becomes "". For example, " milk " is sent as "milk", while input of only
        // spaces trims to "" and is never passed to onItemSubmitted.
        val inputText = (binding.input.text?.toString() ?: "").trim()

        if (inputText.isNotEmpty()) {
            callback?.onItemSubmitted(inputText)
        }
    }

    private fun dismiss() {
        // The keyboard is hidden while the input is still attached. The view is removed before
        // onDismiss runs, so the callback sees the overlay already gone.
        binding.input.hideKeyboard()

        (parent as? ViewGroup)?.removeView(this)
        callback?.onDismiss()
    }

    private fun initView(
        context: Context
    ) {
        binding = ShoppingListAddItemViewBinding.inflate(LayoutInflater.from(context), this, true)

        Clarity.maskView(binding.input)

        EnterEditorListener.attach(binding.input, callback = object :
            EnterEditorListener.EnterCallback {
            override fun onEnter(textView: TextView) {
                submit()
                dismiss()
            }
        })
        // Focus and the keyboard are requested once, after the first layout, and not while the
        // view is being built.
        addOnGlobalLayoutListenerOnce {
            focusInputField()
        }

        binding.title.setOnClickListener {
            dismiss()
        }
        binding.subtitle.setOnClickListener {
            submit()
            dismiss()
        }
    }

    private fun focusInputField() {
        if (isContextGone(context)) {
            return
        }
        binding.input.requestFocus()
        binding.input.showKeyboard()
    }

    /**
     * Returning true consumes every touch that reaches the overlay, so it does not pass through to
     * views beneath it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    companion object {
        fun show(
            activity: Activity?,
            container: ViewGroup?,
            callback: ShoppingListAddItemViewCallback?
        ): ShoppingListAddItemView? {
            // For a null or gone activity, nothing is created and null is returned. A null
            // container still creates the view and sets its callback, but leaves it unattached.
            if (isActivityGone(activity) || activity == null) {
                return null
            }
            val inputView = ShoppingListAddItemView(activity)
            inputView.callback = callback
            container?.addView(inputView)
            return inputView
        }
    }
}
