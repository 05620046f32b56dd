/*
 * Gson request body for a profile update whose display name is settled once, in init, from the
 * given values.
 */
package arla.activities.se.arla.android.models.sup

import com.google.gson.annotations.SerializedName

class SUPUpdateProfileRequest(
    @SerializedName("firstName") private val firstName: String,
    @SerializedName("lastName") private val lastName: String,
    originalDisplayName: String?,
    originalEmail: String?,
) {

    @SerializedName("displayName")
    private val displayName: String

    init {
        var displayName = originalDisplayName

        // Without a display name, use the full name, then the e-mail
        if (displayName.isNullOrEmpty()) {
            // For "Jo" and "" this gives "Jo"; if both names are empty, the e-mail is used, or ""
            // when the e-mail is null.
            displayName = listOf(firstName, lastName)
                .filter { it.isNotEmpty() }
                .joinToString(" ").trim()

            if (displayName.isEmpty()) displayName = originalEmail ?: ""
        }

        this.displayName = displayName
    }
}
