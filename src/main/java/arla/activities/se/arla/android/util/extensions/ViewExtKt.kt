/*
 * Shows or hides the soft keyboard for a view that may be null, and registers layout listeners
 * that remove themselves after one call. Null views only log a debug message. The listener helpers
 * do nothing when the view's tree observer is no longer alive.
 */
@file:JvmName("ViewExtKt")

package arla.activities.se.arla.android.util.extensions

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import arla.activities.se.arla.android.util.log.Log

/**
 * Flag 0 requests the keyboard with no extra options, and nothing happens when the input method
 * service cannot be obtained.
 */
fun View?.showKeyboard() {
    if (this != null) {
        val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as? InputMethodManager

        keyboard?.showSoftInput(this, 0)
    } else {
        Log.debug("ViewExt", "showKeyboard && view == null")
    }
}

fun View?.hideKeyboard() {
    if (this != null) {
        val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as?
          InputMethodManager

        // Hiding works on the view's window token, so a view that is not attached to a window has
        // none to pass.
        keyboard?.hideSoftInputFromWindow(windowToken, 0)
    } else {
        Log.debug("ViewExt", "hideKeyboard && view == null")
    }
}

/**
 * The wrapper calls the caller's listener first and then removes itself, so the listener runs at
 * most once. If the observer is not alive, nothing is registered at all.
 */
fun View.addOnGlobalLayoutListenerOnce(
    listener: ViewTreeObserver.OnGlobalLayoutListener
) {
    viewTreeObserver
        .takeIf { it.isAlive }
        ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                listener.onGlobalLayout()
                // Here this refers to the wrapper object, not the caller's listener, because only
                // the wrapper was registered.
                removeOnGlobalLayoutListenerSafe(this)
            }
        })
}

/**
 * The view's observer is read again on each call, so removal goes to whichever observer the view
 * has now.
 */
fun View.removeOnGlobalLayoutListenerSafe(
    listener: ViewTreeObserver.OnGlobalLayoutListener
) {
    viewTreeObserver
        .takeIf { it.isAlive }
        ?.removeOnGlobalLayoutListener(listener)
}
