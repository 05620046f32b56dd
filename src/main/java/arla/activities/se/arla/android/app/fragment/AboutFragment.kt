/*
 * Builds the about screen. It inflates the view binding and shows a version subtitle that depends
 * on the build type. It records a screen view, shows or hides the content and divider according to
 * a feature toggle, and makes three rows open URLs taken from string resources. The binding is a
 * nullable field that onCreateView fills, and every view access goes through it with safe calls.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import arla.activities.R
import arla.activities.databinding.AboutFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.util.AppConfig
import arla.activities.se.arla.android.util.BuildType
import arla.activities.se.arla.android.util.Intents
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.widget.ArlaToolbar

class AboutFragment : CoreBaseFragment() {
    override fun getToolbarView(): ArlaToolbar? =
        binding?.toolbar
    override fun getMenuResId(): Int =
        R.menu.menu_primary

    /**
     * Null until onCreateView runs, so getToolbarView returns null before then.
     */
    private var binding: AboutFragmentBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Must come before showVersion and the listener setup, which reach views only through
        // binding.
        binding = AboutFragmentBinding.inflate(layoutInflater, container, false)

        showVersion()
        trackThrottled(tracker)
        // Content and divider are switched together, so the divider never shows without the
        // content.
        if (FeatureToggles.isAboutContentEnabled) {
            binding?.content?.visibility = View.VISIBLE
            binding?.divider?.visibility = View.VISIBLE
        } else {
            binding?.content?.visibility = View.GONE
            binding?.divider?.visibility = View.GONE
        }

        binding?.content?.setOnClickListener { Intents.openUrl(context, getString(R.string.arla_about_content_url)) }
        binding?.footer?.setOnClickListener { Intents.openUrl(context, getString(R.string.arla_about_footer_url)) }
        binding?.section?.setOnClickListener { Intents.openUrl(context, getString(R.string.arla_about_section_url)) }
        return binding?.root
    }

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.AboutScreen)
    }

    private fun showVersion() {
        // Debug, nightly and test builds add the build number, giving "8.10.4 (333)", while
        // release shows "8.10.4". The when has no else branch, so every BuildType must have its
        // own branch.
        val version =
        when (AppConfig.getBuildType()) {
            BuildType.DEBUG,
            BuildType.NIGHTLY,
            BuildType.TEST -> "8.10.4 (333)"

            BuildType.RELEASE -> "8.10.4"
        }
        binding?.subtitle?.text = getString(R.string.arla_about_subtitle,
            version)
    }

    companion object {

        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }
}
