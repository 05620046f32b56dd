/*
 * Single answer choice on a survey page, carrying only its display text.
 */
package arla.activities.se.arla.android.models.surveys

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SurveyOption(
    @SerializedName("text") val text: String? = null
) : Serializable
