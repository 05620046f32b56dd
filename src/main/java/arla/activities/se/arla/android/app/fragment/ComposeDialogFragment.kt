/*
 * Bottom sheet counterpart of the Compose fragments: it inflates the same compose layout and
 * renders renderContent inside the sheet. It also supplies a top padding that
 * BaseBottomSheetDialogFragment.onStart applies to the sheet container. The composition receives a
 * back press dispatcher owner from resolveBackPressedOwner, so back handling inside the content
 * can go to the dialog.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import arla.activities.R
import arla.activities.databinding.ComposeFragmentBinding

/**
 * Compose based bottom sheet dialog fragment:
 * - It has a default top padding
 * - OnBackPressedDispatcherOwner is exposed in the composition from the resolved owner,
 * see [resolveBackPressedOwner]
 */
abstract class ComposeDialogFragment : BaseBottomSheetDialogFragment() {

    private var binding: ComposeFragmentBinding? = null

    override fun getTopPadding(): Int {
        // Read from a dimension resource on each call; when it is non-zero, onStart pads the
        // container's top and sets the other sides to zero.
        return resources.getDimensionPixelSize(R.dimen.default_radius_top)
    }

    /**
     * Returns the dialog if it is a [ComponentDialog], otherwise the hosting activity.
     */
    private fun resolveBackPressedOwner(): OnBackPressedDispatcherOwner = (dialog as? ComponentDialog) ?: requireActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComposeFragmentBinding.inflate(inflater, container, false).apply {
            this.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.composeView.setContent {
                // The owner is resolved when the content composes, so the dialog's own dispatcher
                // is used whenever the dialog is a ComponentDialog.
                CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides resolveBackPressedOwner()) {
                    renderContent()
                }
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @Composable
    abstract fun renderContent()
}
