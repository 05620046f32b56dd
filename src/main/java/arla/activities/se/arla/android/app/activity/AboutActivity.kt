/*
 * Hosts the about screen. On create it inflates its layout, clears whatever fragments the support
 * fragment manager holds, and shows a fresh AboutFragment with no back stack entry; createIntent
 * builds the explicit intent that opens it.
 */
package arla.activities.se.arla.android.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import arla.activities.databinding.AboutActivityBinding
import arla.activities.se.arla.android.app.fragment.AboutFragment
import arla.activities.se.arla.android.util.views.Fragments

class AboutActivity : CoreBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = AboutActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Clearing runs before showFragment, so the new AboutFragment is the only fragment added
        // here, even when the activity is recreated with fragments restored by the system.
        Fragments.removeAllFragments(Fragments.getSupportFragmentManagerSafe(this))
        showFragment(null, AboutFragment.newInstance(), false)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }
}
