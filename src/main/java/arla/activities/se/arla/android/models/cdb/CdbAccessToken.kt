/*
 * Gson-filled token whose expiry is read from its own JWT payload by updateValidTo, which has to
 * run before isExpired can report expiry.
 */
package arla.activities.se.arla.android.models.cdb

import arla.activities.se.arla.android.util.jwt.CdbPayload
import arla.activities.se.arla.android.util.jwt.JWT

import com.google.gson.annotations.SerializedName

class CdbAccessToken {

    @SerializedName("access_token")
    private var accessToken: String? = null

    @SerializedName("valid_to")
    private var validTo: Long? = null

    fun getAccessToken(): String? = accessToken

    fun isExpired(): Boolean {
        val local = validTo
        // With no known validTo, the token counts as not expired.
        return local != null && local < System.currentTimeMillis()
    }

    fun updateValidTo() {
        val parsedJwt = JWT.parsePayload(CdbPayload::class.java, accessToken)
        val payload: CdbPayload? = parsedJwt?.getPayload()
        // Scaled by 1000 to compare with System.currentTimeMillis; a missing payload clears
        // validTo.
        validTo = payload?.expiresAt?.times(1000)
    }

}
