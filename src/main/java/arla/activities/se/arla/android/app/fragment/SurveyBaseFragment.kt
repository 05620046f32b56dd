/*
 * Base for survey screens: carries an optional survey callback and opts out of toolbar setup.
 */
package arla.activities.se.arla.android.app.fragment

import arla.activities.se.arla.android.util.surveys.SurveyCallback

abstract class SurveyBaseFragment : CoreBaseFragment() {
    var surveyCallback: SurveyCallback? = null

    override fun shouldSetupToolbar(): Boolean {
        return false
    }
}
