/*
 * Routes incoming links as a pass-through screen. When the link path is accepted, the same data
 * goes on to SplashActivity. Otherwise it is sent back out as an ACTION_VIEW intent aimed at the
 * package that launched the link, or, failing that, at the highest-priority web handler. Either
 * way the activity finishes at once.
 */
package arla.activities.se.arla.android.app.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import arla.activities.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppLinkActivity : Hilt_AppLinkActivity() {

    /**
     * Returns true only when the data has a path and that path contains none of the strings in
     * R.array.allowedpaths; a missing intent data or path gives false.
     */
    fun isAllowedPath() = intent.data
        ?.path
        ?.let { path ->
            val excludedPaths = resources.getStringArray(R.array.allowedpaths)
            !excludedPaths.any { path.contains(it) }
        }
        ?: false


    @Suppress("DEPRECATION")
    fun findCallingPackage(): String? {
        // On API 34 and above the launching package comes from launchedFromPackage; older releases
        // use callingPackage.
        val launchedFrom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            launchedFromPackage
        } else {
            callingPackage
        }

        launchedFrom?.let {
            return it
        }

        // Fall back to the highest-priority app that handles web links
        return Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            .let {
                packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY)
            }
            .maxByOrNull { it.priority }
            ?.activityInfo
            ?.packageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isAllowedPath()) {
            val intent = SplashActivity
                .createIntent(this)
                .setData(intent.data)

            startActivity(intent)
        } else {
            val redirect = Intent()
                .apply {
                    action = Intent.ACTION_VIEW
                    data = intent.data
                    // A null package leaves the intent open to any matching handler.
                    setPackage(findCallingPackage())
                }

            startActivity(redirect)
        }

        // Both branches finish, so this activity never stays in the task.
        finish()
    }
}
