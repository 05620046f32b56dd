/*
 * Base for bottom sheet dialog fragments that sets up the sheet and reports its lifecycle to an
 * optional BaseBottomSheetCallback. When the dialog is shown, the listener from onViewCreated
 * expands the sheet, wires bottomSheetCallback so slide and state changes reach the overridable
 * onSlide and onStateChanged hooks, and reports onShown through notifyDismissed. onStart then
 * resizes the sheet container from isFullHeight and getTopPadding. Cancelling, directly or through
 * close, runs onCancel and then notifyCancelled, where the callOnHidden flag decides whether
 * onCancelled is reported. setCallback must be called before these events to receive them.
 */
package arla.activities.se.arla.android.app.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import arla.activities.se.arla.android.app.datasources.ITracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Base BottomSheetDialog fragment which handles the common sheet behaviour.
 */
@AndroidEntryPoint
open class BaseBottomSheetDialogFragment : Hilt_BaseBottomSheetDialogFragment() {

    /**
     * Registered on the sheet behaviour in the show listener; it only forwards to this fragment's
     * open hooks, which do nothing unless overridden.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            this@BaseBottomSheetDialogFragment.onSlide(bottomSheet, slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            this@BaseBottomSheetDialogFragment.onStateChanged(bottomSheet, newState)
        }
    }

    private var callback: BaseBottomSheetCallback? = null
    /**
     * Read by notifyCancelled; close sets it before cancelling, so close(false) cancels without
     * reporting onCancelled.
     */
    @Suppress("VariableNaming")
    private var callOnHidden: Boolean = true
    /**
     * Never assigned here, so isFullHeight and getTopPadding return false and 0 unless a subclass
     * overrides them.
     */
    private var fullHeight: Boolean = false
    private var topPadding: Int = 0

    @Inject
    protected lateinit var tracker: ITracker

    fun close(shouldCallOnHidden: Boolean = true) {
        callOnHidden = shouldCallOnHidden
        // The flag must be set before cancelling, because onCancel reads it through
        // notifyCancelled.
        dialog?.cancel()
    }

    open fun getTopPadding(): Int {
        return topPadding
    }

    open fun isFullHeight(): Boolean {
        return fullHeight
    }

    open fun notifyCancelled() {
        if (callOnHidden) {
            callback?.onCancelled()
        }
    }

    open fun notifyDismissed() {
        callback?.onShown()
    }

    open fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    open fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    fun setCallback(callback: BaseBottomSheetCallback) {
        this.callback = callback
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyCancelled()
    }

    override fun onStart() {
        super.onStart()

        if (isFullHeight()) {
            // Stretch the sheet container to the full height
            view?.parent.let { it as? ViewGroup }?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        if (getTopPadding() != 0) {
            view?.parent.let { it as? ViewGroup }?.setPadding(
                0,
                getTopPadding(),
                0,
                0
            )
        }
    }

    /**
     * Once the dialog is shown, the sheet is expanded, made hideable and
     * set to skip the collapsed state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.setOnShowListener { dialogInterface ->
            this.view?.parent.let { it as? ViewGroup }?.background = null
            (dialogInterface as? BottomSheetDialog)?.run {
                behavior?.run {
                    addBottomSheetCallback(bottomSheetCallback)
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isHideable = true
                    skipCollapsed = true
                }
            }
            notifyDismissed()
        }
    }

    interface BaseBottomSheetCallback {
        fun onCancelled()
        fun onShown()
    }
}
