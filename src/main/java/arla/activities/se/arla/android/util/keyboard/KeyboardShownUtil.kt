/*
 * Infers whether the soft keyboard is shown from global layout passes on one content view of an
 * activity. attach finds that view and registers the layout listener, and each layout pass
 * compares heights. Listeners hear only changes of the inferred state. detach removes the layout
 * listener but keeps contentView and the listener list.
 */
package arla.activities.se.arla.android.util.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver

import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.views.Activities

class KeyboardShownUtil {

    private var contentView: ViewGroup? = null
    private val listeners = ArrayList<KeyboardVisibilityListener>()
    private var lastVisible: Boolean? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkKeyboardVisibility()
    }

    fun addListener(keyboardVisibilityListener: KeyboardVisibilityListener) {
        if (!listeners.contains(keyboardVisibilityListener)) {
            listeners.add(keyboardVisibilityListener)
        }
    }

    private fun checkKeyboardVisibility() {
        // If there is no attached content view, or no AppCompatActivity behind its context, the
        // check returns without notifying.
        val currentContentView = contentView ?: return
        val navigationBarHeight = Util.getNavigationBarHeight(currentContentView.context)
        val statusBarHeight = Util.getStatusBarHeight(currentContentView.context)
        val rect = Rect()
        val activity =
            Activities.getAppCompatActivity(currentContentView.context) ?: return
        activity.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        // For example, a root height of 2000, a status bar of 60, a navigation bar of 120 and a
        // visible frame of 1820 give 0, so the keyboard counts as hidden. A visible frame of 1100
        // gives 720, so it counts as shown.
        val heightDiff = (currentContentView.rootView?.height ?: 0) - (statusBarHeight + navigationBarHeight + rect.height())
        if (heightDiff <= 0) {
            notifyVisibility(false)
        } else {
            notifyVisibility(true)
        }
    }

    fun attach(activity: Activity) {
        contentView = activity.findViewById(2131361865)
        contentView ?: return
        contentView!!.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun detach() {
        val currentContentView = contentView ?: return
        // ViewTreeObserver throws IllegalStateException when it is used after it is no longer
        // alive, which is why isAlive is checked first.
        currentContentView.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun notifyVisibility(visible: Boolean) {
        // lastVisible starts as null, so the first check notifies listeners even when the keyboard
        // is hidden.
        if (lastVisible == null || lastVisible != visible) {
            lastVisible = visible

            listeners.forEach {
                it.onKeyboardVisibilityChanged(visible)
            }
        }
    }

    fun removeListener(keyboardVisibilityListener: KeyboardVisibilityListener) {
        listeners.remove(keyboardVisibilityListener)
    }
}
