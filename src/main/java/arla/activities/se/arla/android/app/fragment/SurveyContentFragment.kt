/*
 * Shows one survey content page. The page model comes from the fragment arguments, and the title
 * comes from the surveyCallback. One SurveyOptionView is built for each non-null option. The
 * option views are kept in a list so the hosting survey can read the chosen option texts and the
 * tracking screen name. If the page is missing, or its options are null or empty, the activity is
 * finished and the layout is returned unfilled.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import arla.activities.R
import arla.activities.databinding.SurveyContentFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.surveys.SurveyContentPage
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.surveys.Surveys
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.widget.survey.SurveyOptionView

class SurveyContentFragment : SurveyBaseFragment() {
    private lateinit var surveyContentPage: SurveyContentPage
    /**
     * Holds the same views as buttonContainer, in the same order, and is rebuilt on every
     * onCreateView.
     */
    private val optionViews = ArrayList<SurveyOptionView>()
    private var binding: SurveyContentFragmentBinding? = null

    override fun trackScreen(tracker: ITracker) {
        // Nothing is tracked when the page has no tracking screen name.
        surveyContentPage.trackingScreen?.let {
            tracker.trackScreenView(ScreenView.DynamicScreenView(it, emptyList()))
        }
    }

    /**
     * Only chosen options count, in display order; a chosen option whose text is null is dropped,
     * and the result is empty until the views are built.
     */
    fun selectedOptionTexts(): List<String> =
        optionViews.filter(SurveyOptionView::isOptionChosen)
                .mapNotNull(SurveyOptionView::text)

    /**
     * Reads the lateinit page, so it must not be called before onCreateView has read the argument.
     */
    fun trackingScreen(): String? {
        return surveyContentPage.trackingScreen
    }

    override fun getMenuResId() = R.menu.survey_content_menu

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SurveyContentFragmentBinding.inflate(inflater, container, false)

        // The key must match the one written in newInstance; without the argument the activity
        // finishes and the view is returned unfilled.
        surveyContentPage = Args.getSerializableArgument<SurveyContentPage>(this, "SURVEY_CONTENT_PAGE_EXTRA", null)
            ?: run {
                Activities.finishWithTransition(activity)
                return binding?.root
            }

        binding?.title?.apply {
            text = surveyCallback?.getTitle()
        }
        val resourceId = Surveys.imageResource(surveyContentPage.image)
        Images.loadImage(resourceId, binding?.image)
        binding?.description?.apply {
            // The header goes into the view named description, and the description goes into
            // subtitle below.
            text = surveyContentPage.header
        }
        binding?.subtitle?.apply {
            text = surveyContentPage.description
        }

        val options = surveyContentPage.options ?: run {
            Activities.finishWithTransition(activity)
            return binding?.root
        }
        if (options.isEmpty()) {
            Activities.finishWithTransition(activity)
            return binding?.root
        }

        // Only keep one set of button views
        binding?.buttonContainer?.removeAllViews()
        // Cleared together with the container so that a recreated view leaves no stale views here
        // for selectedOptionTexts to read.
        optionViews.clear()
        // Null options are skipped, so there may be fewer views than options.
        for (button in options.filterNotNull()) {
            val it = SurveyOptionView(requireContext())
            it.setData(button)
            optionViews.add(it)
            binding?.buttonContainer?.addView(it)
        }
        return binding?.root
    }

    companion object {
        fun newInstance(surveyContentPage: SurveyContentPage): SurveyContentFragment =
            SurveyContentFragment().apply {
                Args.setSerializableArgument(this, "SURVEY_CONTENT_PAGE_EXTRA", surveyContentPage)
            }
    }
}
