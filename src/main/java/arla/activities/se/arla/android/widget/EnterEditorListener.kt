/*
 * Adapts TextView editor actions to a single EnterCallback. It treats IME done, IME search, or any
 * key event that carries the enter key code as a submission.
 */
package arla.activities.se.arla.android.widget

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

/**
 * Invokes the callback when the IME done or search action or the enter key is triggered.
 */
class EnterEditorListener(private val callback: EnterCallback) :
    OnEditorActionListener {

    override fun onEditorAction(
        textView: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_SEARCH
            || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            callback.onEnter(textView)
            // Returning true marks the action as consumed, so the TextView skips its default
            // handling. Other actions return false and go on as usual.
            return true
        }
        return false
    }

    interface EnterCallback {
        fun onEnter(v: TextView)
    }

    companion object {
        /**
         * A null view or a null callback makes attach do nothing, which leaves any existing
         * listener in place.
         */
        fun attach(v: TextView?, callback: EnterCallback?) {
            if (v == null || callback == null) return
            v.setOnEditorActionListener(EnterEditorListener(callback))
        }
    }
}
