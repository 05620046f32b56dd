/*
 * Hosts the supplier-choice screen. It inflates its layout, removes any fragments present, and
 * shows a BBChooseSupplierFragment as the root fragment without a back stack entry; createIntent
 * returns the explicit intent for it.
 */
package arla.activities.se.arla.android.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import arla.activities.databinding.BbActivityBinding
import arla.activities.se.arla.android.app.fragment.BBChooseSupplierFragment
import arla.activities.se.arla.android.util.views.Fragments

class BBActivity : CoreBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = BbActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Removing first keeps a recreated activity from showing a second supplier fragment beside
        // one restored by the system.
        Fragments.removeAllFragments(Fragments.getSupportFragmentManagerSafe(this))
        showFragment(null, BBChooseSupplierFragment.newInstance(), false)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BBActivity::class.java)
        }
    }
}
