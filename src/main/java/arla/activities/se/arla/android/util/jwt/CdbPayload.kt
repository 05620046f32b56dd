/*
 * Gson model of a JWT payload. The exp claim maps to expiresAt, which stays null when the claim is
 * absent.
 */
package arla.activities.se.arla.android.util.jwt

import com.google.gson.annotations.SerializedName

class CdbPayload {
    @SerializedName("exp")
    val expiresAt: Long? = null
}
