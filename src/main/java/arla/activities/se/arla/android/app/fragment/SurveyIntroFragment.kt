/*
 * Shows a survey's intro screen, built from the survey that surveyCallback supplies, and lets the
 * user mark interest before a bottom button panel slides into view. onCreateView fills the views
 * and starts three paths that can reveal the panel: a post after layout that pins the spacer
 * height, a badge click that records interest and reveals after a short delay, and an automatic
 * reveal after a longer delay. Each path ends in updateVisibility, which either reveals the panel
 * or pushes it below its resting place. The delayed callbacks first check
 * Fragments.isFragmentGone, because they can run after the view is gone.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import arla.activities.R
import arla.activities.databinding.SurveyIntroFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.surveys.Survey
import arla.activities.se.arla.android.models.surveys.SurveyIntro
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.surveys.Surveys
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.util.views.Animations
import arla.activities.se.arla.android.util.views.Fragments

internal class SurveyIntroFragment
// NOTE: Must have a public no-arg constructor.
    : SurveyBaseFragment() {
    private var binding: SurveyIntroFragmentBinding? = null
    // Set by the first revealPanel call and never cleared, so only the first reveal takes effect;
    // later reveals from the timer or the click path do nothing.
    private var animationStarted = false

    override fun getMenuResId(): Int {
        return R.menu.toolbar_survey_base
    }

    // A screen view is reported only when the intro names a tracking screen; otherwise nothing is
    // tracked.
    override fun trackScreen(tracker: ITracker) {
        val survey: Survey? = surveyCallback?.getSurvey()
        val surveyIntro = survey?.intro
        surveyIntro?.trackingScreen?.let {
            tracker.trackScreenView(ScreenView.DynamicScreenView(it, listOf()))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SurveyIntroFragmentBinding.inflate(inflater, container, false)
        val survey: Survey? = surveyCallback?.getSurvey()
        val surveyIntro = survey?.intro
        // With no survey or no intro, the activity is finished, but the inflated root is still
        // returned.
        if (survey == null || surveyIntro == null) {
            Activities.finishWithTransition(activity)
            return binding?.root
        }

        // Toolbar
        binding?.title?.text = surveyCallback?.getTitle()

        // Information
        Images.loadInto(Surveys.imageResIdFor(surveyIntro.image), binding?.image)
        binding?.caption?.text = surveyIntro.header
        binding?.heading?.text = surveyIntro.description
        binding?.subheading?.text = surveyIntro.descriptionSecondary

        // Interest popup
        binding?.option3?.text = surveyIntro.interestedPopup?.header
        binding?.option2?.text = surveyIntro.interestedPopup?.description
        binding?.option1?.text = surveyIntro.interestedPopup?.buttonYes
        updateInterestState(surveyIntro)

        // The post runs after layout, so the spacer already has a real height when it is pinned.
        binding?.spacer?.post { fixHeightAndReveal(surveyIntro) }

        // Interest button
        binding?.badge?.setOnClickListener {
            onContinueClicked(
                surveyIntro,
                survey,
                it
            )
        }

        // Pulse yes button
        Animations.startPulse(binding?.option1)

        // Yes button
        binding?.option1?.setOnClickListener { onCloseClicked(it) }

        // Close button
        binding?.icon?.setOnClickListener { onBackClicked(it) }

        // Automatically show after a slight delay.
        Util.createMainHandler().postDelayed({ revealAutomatically(surveyIntro) }, DELAY_BUTTONS_AUTOMATIC)

        return binding?.root
    }

    private fun fixHeightAndReveal(intro: SurveyIntro) {
        if (Fragments.isFragmentGone(this)) {
            return
        }

        // Fix the spacer's height to its current height.
        binding?.spacer?.let {
            // Copying the laid-out height into layoutParams makes later layout passes keep this
            // fixed height instead of recomputing it.
            val height = it.height
            it.layoutParams?.height = height
        }

        // At first layout there is no animation, and the panel shows only if interest was already
        // recorded and the survey isn't completed.
        updateVisibility(intro, animate = false, checkInterest = true)
    }

    private fun onContinueClicked(intro: SurveyIntro, survey: Survey, unused: View?) {
        // Once interested, further clicks are ignored, so interest is recorded and the reveal is
        // scheduled only once.
        if (Surveys.isInterested(intro)) {
            return
        }

        // Mark the survey as interested.
        Surveys.markInterestClicked(survey)
        // Switches the label and badge icon to the after-interest state at once, before the
        // delayed reveal.
        updateInterestState(intro)

        // Reveal the buttons after a delay.
        Util.createMainHandler().postDelayed({ revealDelayed(intro) }, DELAY_BUTTONS_SHORT)
    }

    private fun revealDelayed(intro: SurveyIntro) {
        if (Fragments.isFragmentGone(this)) {
            return
        }
        updateVisibility(intro, animate = true, checkInterest = true)
    }

    private fun onCloseClicked(unused: View?) {
        surveyCallback?.moveToNextPage()
    }

    private fun onBackClicked(unused: View?) {
        Activities.finishWithTransition(activity)
    }

    private fun revealAutomatically(intro: SurveyIntro) {
        if (Fragments.isFragmentGone(this)) {
            return
        }
        updateVisibility(intro, animate = true, checkInterest = false)
    }

    private fun resetPanels() {
        binding?.buttonContainer?.visibility = View.GONE
        // measure(0, 0) passes an unspecified size spec, so the container reports its natural
        // height even while GONE.
        binding?.buttonContainer?.measure(0, 0)
        val measuredHeight = binding?.buttonContainer?.measuredHeight
        binding?.optionsContainer?.setPadding(
            binding?.optionsContainer?.paddingLeft ?: 0,
            binding?.optionsContainer?.paddingTop ?: 0,
            binding?.optionsContainer?.paddingRight ?: 0,
            0
        )
        // Shifting the panel down by its own height parks it just below its resting place, and the
        // zero bottom padding stops the options from reserving room for it.
        binding?.buttonContainer?.translationY = (measuredHeight ?: 0).toFloat()
    }

    private fun revealPanel(animate: Boolean) {
        if (animationStarted) {
            return
        }

        animationStarted = true

        binding?.buttonContainer?.measure(0, 0)
        val measuredHeight = binding?.buttonContainer?.measuredHeight
        // The bottom padding is set to the panel height so the panel doesn't cover the options;
        // for example, a 120 px panel gives 120 px of padding.
        binding?.optionsContainer?.setPadding(
            binding?.optionsContainer?.paddingLeft ?: 0,
            binding?.optionsContainer?.paddingTop ?: 0,
            binding?.optionsContainer?.paddingRight ?: 0,
            measuredHeight ?: binding?.optionsContainer?.paddingBottom ?: 0
        )

        if (animate) {
            // The panel starts one panel height down, for example 120 px, and slides up to 0 over
            // 1000 ms.
            binding?.buttonContainer?.translationY = (measuredHeight ?: 0).toFloat()
            binding?.buttonContainer?.visibility = View.VISIBLE
            binding?.buttonContainer?.animate()?.translationY(0f)?.setDuration(ANIMATION_REVEAL_MENU)?.start()
        } else {
            binding?.buttonContainer?.translationY = 0f
            binding?.buttonContainer?.visibility = View.VISIBLE
        }
    }

    private fun updateInterestState(surveyIntro: SurveyIntro) {
        if (Surveys.isInterested(surveyIntro)) {
            binding?.label?.text = surveyIntro.interestedButtonAfter
            binding?.badge?.setImageResource(R.drawable.survey_action_fab_yes)
        } else {
            binding?.label?.text = surveyIntro.interestedButtonBefore
            binding?.badge?.setImageResource(R.drawable.survey_action_fab_no)
        }
    }

    private fun updateVisibility(surveyIntro: SurveyIntro, animate: Boolean, checkInterest: Boolean) {
        val survey: Survey? = surveyCallback?.getSurvey()

        // NOTE: Reveal the panel when interested (or when interest isn't checked) and not completed.
        val isInterested = if (checkInterest) Surveys.isInterested(surveyIntro) else true
        val isCompleted = Surveys.isCompleted(survey)
        // For example, the automatic reveal passes checkInterest = false and reveals unless the
        // survey is completed, while a first layout with no recorded interest resets the panel.
        if (isInterested && !isCompleted) {
            revealPanel(animate)
        } else {
            resetPanels()
        }
    }

    companion object {
        private const val ANIMATION_REVEAL_MENU: Long = 1000 //ms;
        private const val DELAY_BUTTONS_SHORT: Long = 500 //ms
        private const val DELAY_BUTTONS_AUTOMATIC: Long = 5000 //ms

        /**
         * Takes no arguments; the fragment gets its survey through surveyCallback.
         */
        fun create(): SurveyIntroFragment {
            return SurveyIntroFragment()
        }
    }
}
