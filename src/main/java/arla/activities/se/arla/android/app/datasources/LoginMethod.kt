/*
 * Tracking parameter naming how the user logged in, keyed by the key_login_method string resource.
 */
package arla.activities.se.arla.android.app.datasources

import android.content.Context
import arla.activities.se.arla.android.R

class LoginMethod(val provider: String?) : TrackingParameter {
    override fun getKey(context: Context): String {
        return context.getString(R.string.key_login_method)
    }

    override fun getValue(context: Context): String {
        // A null provider means e-mail login; known provider domains map to short names, so
        // "google.com" gives "google", and any other provider passes through unchanged.
        return when (provider) {
            null -> "e-mail"
            "facebook.com" -> "facebook"
            "google.com" -> "google"
            "apple.com" -> "apple"
            else -> provider
        }
    }
}
