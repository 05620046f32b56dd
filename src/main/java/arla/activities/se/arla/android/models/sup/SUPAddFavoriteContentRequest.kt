/*
 * Gson request body for adding one favorite item; every field is private and is only written out
 * under its JSON key.
 */
package arla.activities.se.arla.android.models.sup

import com.google.gson.annotations.SerializedName

class SUPAddFavoriteContentRequest(
    @SerializedName("uid") private val uid: String,
    @SerializedName("type") private val type: String,
    @SerializedName("language") private val language: String,
    @SerializedName("instance") private val instance: String,
    @SerializedName("created") private val created: String,
)
