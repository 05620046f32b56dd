/*
 * Gson model of the survey teaser: header, description, image and the label of its button.
 */
package arla.activities.se.arla.android.models.surveys

import com.google.gson.annotations.SerializedName

class SurveyTeaser(
    @SerializedName("description") val description: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("button") val button: String? = null
)
