/*
 * Gson-read holder for idp and sub; only sub can be set from outside the class.
 */
package arla.activities.se.arla.android.models.sup

import com.google.gson.annotations.SerializedName

class SUPPayload {

    @SerializedName("idp")
    var idp: String? = null
        private set

    @SerializedName("sub")
    var sub: String? = null
}
