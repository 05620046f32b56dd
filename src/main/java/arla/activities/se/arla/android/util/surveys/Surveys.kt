package arla.activities.se.arla.android.util.surveys

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.models.surveys.Survey
import arla.activities.se.arla.android.models.surveys.SurveyIntro
import arla.activities.se.arla.android.util.Gsons
import arla.activities.se.arla.android.util.user.SharedPrefs
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The surveys, read from raw JSON resources. A survey's interest and completion are stored as
 * boolean preferences under the keys the survey names.
 */
object Surveys {

    enum class Type(@RawRes val rawRes: Int) { MEAL_PLAN(R.raw.survey_meal_plan) }

    private val surveys = mutableMapOf<Type, Survey>()

    fun getSurvey(type: Type?): Survey? {
        type ?: return null
        return surveys.getOrPut(type) {
            App.getAppInstance().resources.openRawResource(type.rawRes).reader().use {
                Gsons.create().fromJson(it, Survey::class.java)
            }
        }
    }

    fun isInterested(intro: SurveyIntro?) = intro?.interestedButtonClickedKey?.let { SharedPrefs.getInstance().isBooleanPref(it) } ?: false

    fun markInterestClicked(survey: Survey?) {
        survey?.intro?.interestedButtonClickedKey?.let { SharedPrefs.getInstance().setBooleanPref(it, true) }
    }

    fun isCompleted(survey: Survey?) = survey?.surveyCompletedKey?.let { SharedPrefs.getInstance().isBooleanPref(it) } ?: false

    fun markCompleted(survey: Survey?) {
        survey?.surveyCompletedKey?.let { SharedPrefs.getInstance().setBooleanPref(it, true) }
    }

    /** The drawable named by a survey's image field, or 0. */
    fun getImageResId(image: String?): Int {
        if (image.isNullOrEmpty()) return 0
        val app = App.getAppInstance()
        return app.resources.getIdentifier(image, "drawable", app.packageName)
    }

    fun imageResIdFor(image: String?) = getImageResId(image)

    fun imageResource(image: String?) = getImageResId(image)

    /** Logs the answer under the category as an analytics event, with the survey title and extras. */
    fun trackEvent(@StringRes category: Int, action: String?, survey: Survey?, extras: Map<String, String?>) {
        val app = App.getAppInstance()
        val params = bundleOf("action" to action, "survey" to survey?.title, *extras.toList().toTypedArray())
        FirebaseAnalytics.getInstance(app).logEvent(app.getString(category).lowercase().replace(' ', '_'), params)
    }
}
