/*
 * Gson model of the survey's opening screen: header, descriptions, image, tracking screen, and the
 * labels an interested button shows before and after it is clicked, plus a key tied to that click.
 */
package arla.activities.se.arla.android.models.surveys

import com.google.gson.annotations.SerializedName

class SurveyIntro(
    @SerializedName("descriptionSecondary") val descriptionSecondary: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("interestedPopup") val interestedPopup: InterestedPopup? = null,
    @SerializedName("interestedButtonBefore") val interestedButtonBefore: String? = null,
    @SerializedName("interestedButtonAfter") val interestedButtonAfter: String? = null,
    @SerializedName("trackingScreen") val trackingScreen: String? = null,
    @SerializedName("interestedButtonClickedKey") val interestedButtonClickedKey: String? = null
) {
    /**
     * Popup texts read from the nested interestedPopup object: a header, a description and the
     * label of its yes button.
     */
    class InterestedPopup(
        @SerializedName("description") val description: String? = null,
        @SerializedName("buttonYes") val buttonYes: String? = null,
        @SerializedName("header") val header: String? = null
    )
}
