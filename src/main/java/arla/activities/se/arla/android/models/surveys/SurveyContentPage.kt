/*
 * One survey page with header, description, image, answer options and tracking screen name; it and
 * SurveyOption are Serializable, so a page can go through Java serialization with its options.
 */
package arla.activities.se.arla.android.models.surveys

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SurveyContentPage(
    @SerializedName("header") val header: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("options") val options: List<SurveyOption?>? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("trackingScreen") val trackingScreen: String? = null
) : Serializable
