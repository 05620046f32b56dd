package arla.activities.se.arla.android.util.surveys

import arla.activities.se.arla.android.models.surveys.Survey

/**
 * Supplies the survey and title to show, and is told when the survey is done.
 */
interface SurveyCallback {
    fun getSurvey(): Survey
    fun getTitle(): String
    fun onDone()
}
