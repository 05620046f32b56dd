/*
 * Gson request body that names, by uid, the single favorite item to remove.
 */
package arla.activities.se.arla.android.models.sup

import com.google.gson.annotations.SerializedName

class SUPRemoveFavoriteContentRequest(@SerializedName("uid") private val uid: String)
