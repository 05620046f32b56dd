/*
 * Gson model of a whole survey: its teaser, intro, content pages and outtro, plus title,
 * completion key and tracking tag. Every field may be null, as may each page in the list.
 */
package arla.activities.se.arla.android.models.surveys

import com.google.gson.annotations.SerializedName

class Survey(
    @SerializedName("intro") val intro: SurveyIntro? = null,
    @SerializedName("outtro") val outtro: SurveyOuttro? = null,
    @SerializedName("contentPages") val contentPages: List<SurveyContentPage?>? = null,
    @SerializedName("teaser") val teaser: SurveyTeaser? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("surveyCompletedKey") val surveyCompletedKey: String? = null,
    @SerializedName("trackingTag") private val trackingTag: String? = null
)
