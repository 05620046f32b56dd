/*
 * Shows a debug screen whose backend choice is visible only when FeatureToggles.isDebugEnabled is
 * on, with the radio buttons preset from CDBData.backendIndex. Tapping the label calls restartApp.
 * With debug on, it writes the chosen backend back, resets Cdb, the network caches and the access
 * token, reinitialises the network and clears images. In every case it then finishes the task's
 * activities and starts SplashActivity.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import arla.activities.databinding.DebugFragmentBinding
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.activity.SplashActivity
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.network.cdb.CDBData
import arla.activities.se.arla.android.util.cdb.Cdb
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.views.Activities

@StabilityInferred(parameters = 0)
class DebugFragment : CoreBaseFragment() {

    companion object {
        fun newInstance(): DebugFragment {
            return DebugFragment()
        }
    }

    /**
     * Set in onCreateView; restartApp reads the radio buttons through it, and a null binding
     * leaves the backend unchanged.
     */
    private var binding: DebugFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DebugFragmentBinding.inflate(inflater, container, false)
        setShouldTrackContentRead(false)
        binding?.let { binding ->
            if (FeatureToggles.isDebugEnabled) {
                binding.contentLayout.visibility = View.VISIBLE
                // Index 0 checks the second radio button and 1 the first; restartApp writes back
                // with the same mapping. Any other index leaves both unchecked.
                when (CDBData.backendIndex) {
                    0 -> binding.secondRadioButton.isChecked = true
                    1 -> binding.firstRadioButton.isChecked = true
                    else -> {}
                }
            } else {
                binding.contentLayout.visibility = View.GONE
            }
            // Set whatever the toggle's value, so with debug off a tap still relaunches the app
            // without resetting anything.
            binding.label.setOnClickListener { restartApp(it) }

        }
        return binding?.root
    }

    private fun restartApp(view: View) {
        var clearImages = false
        var restart = false
        if (FeatureToggles.isDebugEnabled) {

            clearImages = true

            // Picks the first branch whose nullable isChecked equals true; a null binding or no
            // checked button keeps the current backend id.
            when (true) {
                binding?.secondRadioButton?.isChecked -> {
                    CDBData.setBackendId(0)
                }
                binding?.firstRadioButton?.isChecked -> {
                    CDBData.setBackendId(1)
                }
                else -> {}
            }

            // These resets run before initNetwork below, so reinitialisation happens after the new
            // backend id is stored and the caches and token are cleared.
            Cdb.reset()
            Network.getInstance().clearCaches()
            CDBData.clearAccessToken()
            restart = true
        }

        if (restart) {
            App.getAppInstance().initNetwork()
        }
        if (clearImages) {
            Images.clear()
        }
        activity?.finishAffinity()

        val intent = SplashActivity.createIntent(requireContext())
        Activities.startActivityWithTransition(requireContext(), intent)
    }

    override fun getMenuResId() = 2131427435

    /**
     * No screen view is recorded for this screen.
     */
    override fun trackScreen(tracker: ITracker) {
    }
}
