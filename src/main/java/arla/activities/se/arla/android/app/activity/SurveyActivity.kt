/*
 * Hosts a single SurveyFragment for the survey type passed in the launching intent.
 * createSurveyIntent writes the type as a serializable extra, and onCreate reads it back; without
 * it the activity closes at once.
 */
package arla.activities.se.arla.android.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import arla.activities.databinding.SurveyActivityBinding
import arla.activities.se.arla.android.app.fragment.SurveyFragment
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.surveys.Surveys
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.util.views.Fragments

class SurveyActivity : CoreBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SurveyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Clears any fragments the manager holds, including ones restored after recreation, so
        // only the SurveyFragment added below is shown.
        Fragments.removeAllFragments(Fragments.getSupportFragmentManagerSafe(this))

        // A missing extra yields the null default, and the activity then finishes with its
        // transition instead of showing a survey.
        val type = Args.getSerializableExtra(this, SURVEY_TYPE_EXTRA, null) as Surveys.Type?
        if (type == null) {
            Activities.finishWithTransition(this)
        } else {
            showFragment(null, SurveyFragment.newInstance(type), false)
        }
    }

    companion object {
        private const val SURVEY_TYPE_EXTRA = "SURVEY_TYPE_EXTRA"

        /**
         * Use this factory to start the activity, because an intent without the type extra makes
         * SurveyActivity close immediately.
         */
        fun createSurveyIntent(context: Context, surveyType: Surveys.Type): Intent {
            val intent = Intent(context, SurveyActivity::class.java)
            Args.putSerializableExtra(intent, SURVEY_TYPE_EXTRA, surveyType)
            return intent
        }
    }
}
