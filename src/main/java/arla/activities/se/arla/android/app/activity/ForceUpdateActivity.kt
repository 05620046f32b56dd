/*
 * Shows a screen whose message, when tapped, opens the Google Play store through AppOpener;
 * createIntent builds the intent to start it.
 */
package arla.activities.se.arla.android.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import arla.activities.databinding.ForceUpdateActivityBinding
import arla.activities.se.arla.android.util.AppOpener

class ForceUpdateActivity : CoreBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ForceUpdateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The tap on the message is the only action this screen sets up.
        binding.message.setOnClickListener { AppOpener.openGooglePlay(this) }
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ForceUpdateActivity::class.java)
        }
    }
}
