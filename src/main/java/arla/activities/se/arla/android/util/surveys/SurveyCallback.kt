package arla.activities.se.arla.android.util.surveys

import arla.activities.se.arla.android.models.surveys.Survey

/**
 * Supplies the survey and title to show, and is asked to move to the next page.
 */
interface SurveyCallback {
    fun getSurvey(): Survey?
    fun getTitle(): String?
    fun moveToNextPage()
}
