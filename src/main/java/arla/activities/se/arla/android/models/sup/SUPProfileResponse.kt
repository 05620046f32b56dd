/*
 * User profile that Gson fills from JSON and Realm stores, always under primary key 1, so at most
 * one profile row can exist. Favorite content is kept out of Realm, and rdbFavoriteContent narrows
 * it to entries whose uid carries the "rdb:" prefix.
 */
package arla.activities.se.arla.android.models.sup

import com.google.gson.annotations.SerializedName
import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class SUPProfileResponse : RealmModel {

    @PrimaryKey
    var localId: Long = 0

    /**
     * Every instance gets key 1, which is what limits Realm to a single profile row.
     */
    init {
        localId = 1
    }

    @SerializedName("userId")
    open var userId: String? = null

    @SerializedName("firstName")
    open var firstName: String? = null

    @SerializedName("lastName")
    open var lastName: String? = null

    @SerializedName("displayName")
    open var displayName: String? = null

    @SerializedName("email")
    open var email: String? = null

    @SerializedName("mobilePhone")
    open var mobilePhone: String? = null

    @Ignore
    @SerializedName("favoriteContent")
    var favoriteContent: List<SUPFavoriteContentResponse>? = null

    @SerializedName("preferredLanguage")
    open var preferredLanguage: String? = null

    @SerializedName("postalCode")
    open var postalCode: String? = null

    /**
     * A null list gives an empty result; otherwise it keeps entries whose uid starts with "rdb:"
     * and drops those whose uid is null.
     */
    val rdbFavoriteContent: List<SUPFavoriteContentResponse>
        get() = (if (favoriteContent == null) emptyList() else favoriteContent)
            ?.filter { it.uid?.startsWith("rdb:") == true } ?: emptyList()

    val displayLabel: String?
        get() = displayName

    val givenName: String?
        get() = firstName

    val familyName: String?
        get() = lastName

    val emailAddress: String?
        get() = email
}
