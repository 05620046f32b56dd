/*
 * Gson model of the closing survey screen, with header, image and the screen name used for
 * tracking.
 */
package arla.activities.se.arla.android.models.surveys

import com.google.gson.annotations.SerializedName

class SurveyOuttro(
    @SerializedName("header") val header: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("trackingScreen") val trackingScreen: String? = null
)
