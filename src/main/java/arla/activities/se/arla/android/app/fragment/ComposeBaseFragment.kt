/*
 * Hosts a Compose tree in a BaseFragment: onCreateView inflates the shared compose layout and sets
 * its content to the subclass's renderContent, and onDestroyView drops the binding.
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
 * Compose based fragment that extends from [BaseFragment].
 *
 * See also [ComposeFragment].
 */
abstract class ComposeBaseFragment : BaseFragment() {

    private var binding: ComposeFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComposeFragmentBinding.inflate(inflater, container, false).apply {
            // The composition is disposed when the view tree lifecycle is destroyed, which follows
            // the fragment's view rather than the fragment itself.
            this.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.composeView.setContent {
                renderContent()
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
