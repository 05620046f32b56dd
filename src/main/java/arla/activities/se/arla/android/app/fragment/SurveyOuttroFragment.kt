/*
 * Shows a survey's closing screen: the toolbar title comes from surveyCallback, and the image and
 * header come from the survey's outtro. A screen view is reported only when the outtro names a
 * tracking screen. The fragment keeps no state beyond its view binding.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import arla.activities.R
import arla.activities.databinding.SurveyOuttroFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.surveys.Survey
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.surveys.Surveys
import arla.activities.se.arla.android.util.views.Activities

internal class SurveyOuttroFragment
// NOTE: Must have a public no-arg constructor.
    : SurveyBaseFragment() {
    private var binding: SurveyOuttroFragmentBinding? = null

    override fun getMenuResId(): Int {
        return R.menu.toolbar_survey_outtro
    }

    override fun trackScreen(tracker: ITracker) {
        val survey: Survey? = surveyCallback?.getSurvey()
        val surveyOuttro = survey?.outtro
        surveyOuttro?.trackingScreen?.let {
            tracker.trackScreenView(ScreenView.DynamicScreenView(it, listOf()))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SurveyOuttroFragmentBinding.inflate(inflater, container, false)
        val survey: Survey? = surveyCallback?.getSurvey()
        val surveyOuttro = survey?.outtro
        // With no survey or no outtro, the activity is finished, but the inflated root is still
        // returned so the fragment has a view.
        if (survey == null || surveyOuttro == null) {
            Activities.finishWithTransition(activity)
            return binding?.root
        }

        // Toolbar
        binding?.title?.text = surveyCallback?.getTitle()

        // Outtro
        Images.loadInto(Surveys.imageResIdFor(surveyOuttro.image), binding?.image)
        binding?.subtitle?.text = surveyOuttro.header

        return binding?.root
    }

    companion object {
        /**
         * Takes no arguments, since the survey is read through surveyCallback when the view is
         * created.
         */
        fun create(): SurveyOuttroFragment {
            return SurveyOuttroFragment()
        }
    }
}
