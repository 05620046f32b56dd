/*
 * Hosts a Compose tree in a CoreBaseFragment without the MainCallback navigation of BaseFragment:
 * onCreateView sets renderContent as the content of the inflated compose layout, and onDestroyView
 * releases the binding.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import arla.activities.databinding.ComposeFragmentBinding

/**
 * Fragment whose content is rendered with Compose through [renderContent].
 */
abstract class ComposeFragment : CoreBaseFragment() {

    private var binding: ComposeFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComposeFragmentBinding.inflate(inflater, container, false).apply {
            this.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.composeView.setContent {
                renderContent()
            }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed keeps the fragment from referencing the
        // old view hierarchy while it has no view.
        binding = null
    }

    @Composable
    abstract fun renderContent()
}
