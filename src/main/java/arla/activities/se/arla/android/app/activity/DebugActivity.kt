/*
 * Hosts the debug screen in builds that are not public releases. The layout is always inflated. In
 * a public release the activity finishes with a transition before any fragment is added; otherwise
 * it clears existing fragments and shows DebugFragment as the root.
 */
package arla.activities.se.arla.android.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import arla.activities.databinding.DebugActivityBinding
import arla.activities.se.arla.android.app.fragment.DebugFragment
import arla.activities.se.arla.android.util.AppConfig
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.util.views.Fragments

class DebugActivity : CoreBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DebugActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The check follows setContentView, so public release builds briefly create an activity
        // with an empty frame before it finishes.
        if (AppConfig.isPublicRelease()) {
            Activities.finishWithTransition(this)
        } else {
            Fragments.removeAllFragments(Fragments.getSupportFragmentManagerSafe(this))
            showFragment(null, DebugFragment.newInstance(), false)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DebugActivity::class.java)
        }
    }
}
