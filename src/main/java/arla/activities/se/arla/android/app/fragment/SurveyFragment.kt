/*
 * Runs a survey as a ViewPager holding an intro page, one SurveyContentFragment for each non-null
 * content page, and an outro page. It acts as the SurveyCallback that every page uses for the
 * survey, its title and moving forward. Each page selection updates the indicator and container
 * panels, limits the allowed swipe direction and tracks the current page's screen. Tapping the
 * container advances one page. On the last content page that tap also completes the survey,
 * reports the chosen options of all content pages and finishes the activity after a delay.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import arla.activities.R
import arla.activities.databinding.SurveyFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.models.surveys.Survey
import arla.activities.se.arla.android.models.surveys.SurveyContentPage
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.surveys.SurveyCallback
import arla.activities.se.arla.android.util.surveys.Surveys
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.widget.FixedSpeedScroller
import arla.activities.se.arla.android.widget.SwipeDirection

class SurveyFragment : CoreBaseFragment(), SurveyCallback {
    private var surveyType: Surveys.Type? = null
    private lateinit var adapter: SurveyFragmentStatePagerAdapter
    private var pageCount = 0
    private var binding: SurveyFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored pages are attached and build their views before the pager asks for them.
        childFragmentManager.addFragmentOnAttachListener { _, child ->
            (child as? SurveyBaseFragment)?.surveyCallback = this
        }
        super.onCreate(savedInstanceState)
    }

    override fun getMenuResId() = R.menu.survey_menu

    override fun handleBackPressed(): Boolean {
        // True only while the intro page (index 0) is showing; a null binding or pager gives
        // false.
        if (binding?.pager?.currentItem?.plus(1) == 1) return true
        return false
    }

    override fun trackScreen(tracker: ITracker) {
        val index = binding?.pager?.currentItem
        // Looks the current page up through the adapter and logs an error when none is found.
        getFragmentAt(index)?.trackThrottled(tracker) ?: Log.error(
            "SurveyFragment",
            "Attempted to track screen view with null fragment"
        )
    }

    override fun getSurvey(): Survey? = Surveys.getSurvey(surveyType)

    override fun getTitle(): String? = Surveys.getSurvey(surveyType)?.title

    override fun moveToNextPage() {
        // Advances one page with animation; ViewPager clamps an index past the outro to the last
        // page.
        binding?.pager?.setCurrentItem((binding?.pager?.currentItem ?: 0) + 1, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SurveyFragmentBinding.inflate(inflater, container, false)

        setShouldTrackContentRead(false)

        surveyType = Args.getSerializableArgument<Surveys.Type>(this, "SURVEY_TYPE_EXTRA", null) ?: run {
            Activities.finishWithTransition(activity)
            return binding?.root
        }
        setupPager()

        // Posted so that the first screen view is tracked after the pager has had a chance to
        // create its pages.
        binding?.pager?.post {
            trackThrottled(tracker)
        }
        return binding?.root
    }

    private fun setupPager() {
        val survey = Surveys.getSurvey(surveyType) ?: return
        // Only non-null pages are counted, the same list the adapter receives, so adapter.count is
        // pageCount + 2: index 0 is the intro, 1..pageCount are content pages and pageCount + 1 is
        // the outro.
        pageCount = survey.contentPages?.filterNotNull()?.size ?: 0

        adapter = SurveyFragmentStatePagerAdapter(
            childFragmentManager,
            survey.contentPages?.filterNotNull() ?: emptyList(),
            this
        )
        // Keeping every page alive lets instantiateItem in getFragmentAt return the existing
        // fragment, with its chosen options, rather than building a fresh one.
        binding?.pager?.offscreenPageLimit = adapter.count
        binding?.pager?.adapter = adapter

        binding?.indicator?.createIndicators(pageCount, 0)
        binding?.pager?.currentItem?.let {
            updatePanels(it)
            updateSwipe(it)
        }
        FixedSpeedScroller.applyScrollDuration(binding?.pager, 650)
        // For a page between -1 and 1, the page itself is held in place over the viewport while
        // its content slides normally and its image fades. At position -0.25 the image alpha is
        // 0.75. Pages beyond -1 or 1 are left untouched.
        binding?.pager?.setPageTransformer(false) { view, position ->
            val width = view.width
            val image: View? = view.findViewById(R.id.image)
            val content: View? = view.findViewById(R.id.content)

            if (position < -1) return@setPageTransformer
            if (position <= 0) {
                view.translationX = -width * position
                content?.translationX = width * position
                image?.alpha = 1 + position
            } else if (position <= 1) {
                view.translationX = -width * position
                content?.translationX = width * position
                image?.alpha = 1 - position
            }
        }

        binding?.pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updatePanels(position)
                updateSwipe(position)
                trackThrottled(tracker)
            }
        })

        binding?.container?.setOnClickListener {
            val currentItem = binding?.pager?.currentItem
            // Index pageCount is the last content page. Tapping there marks the survey completed,
            // tracks every chosen option and finishes the activity 2 s later, while the pager
            // still moves on to the outro below.
            if (currentItem == pageCount) {
                Surveys.markCompleted(survey)
                trackContentPages()
                Util.createMainHandler().postDelayed({
                    Activities.finishWithTransition(activity)
                }, 2000L)
            }
            binding?.pager?.setCurrentItem((binding?.pager?.currentItem ?: 0) + 1, true)
        }
    }

    private fun updatePanels(index: Int) {
        // For pageCount 3: index 0 (intro) and index 4 (outro) hide both panels. Indexes 1 and 2
        // show indicator dots 0 and 1 with ic_goodbye1, and index 3 shows dot 2 with ic_goodbye2.
        val position = index + 1
        if (position == 1) {
            binding?.indicator?.visibility = View.GONE
            binding?.container?.visibility = View.GONE
        } else if (position > pageCount + 1) {
            binding?.indicator?.visibility = View.GONE
            binding?.container?.visibility = View.GONE
        } else {
            binding?.indicator?.visibility = View.VISIBLE
            binding?.indicator?.animatePageSelected(index - 1)
            binding?.container?.visibility = View.VISIBLE
            if (position == pageCount + 1) {
                binding?.image?.setImageResource(R.drawable.ic_goodbye2)
            } else {
                binding?.image?.setImageResource(R.drawable.ic_goodbye1)
            }
        }
    }

    private fun updateSwipe(index: Int) {
        val position = index + 1
        // For pageCount 3 the results are: index 0 NONE, 1 RIGHT, 2 BOTH, 3 LEFT, 4 NONE. With a
        // single content page the RIGHT case is checked first, so it wins over LEFT.
        val direction = when {
            position == 1 -> SwipeDirection.NONE
            position > pageCount + 1 -> SwipeDirection.NONE
            position == 2 -> SwipeDirection.RIGHT
            position == pageCount + 1 -> SwipeDirection.LEFT
            else -> SwipeDirection.BOTH
        }
        binding?.pager?.setAllowedSwipeDirection(direction)
    }

    private fun trackContentPages() {
        // Pages that are not content fragments, or that have no tracking screen, are skipped. Each
        // chosen option text is sent as its own event, carrying the screen name under the screen
        // label.
        repeat(adapter.count) {
            val fragment = getFragmentAt(it) as? SurveyContentFragment ?: return@repeat
            val screenName = fragment.trackingScreen() ?: return@repeat
            val extras = mutableMapOf(
                Util.getStringRes(R.string.label_screen) to screenName
            )

            fragment.selectedOptionTexts().forEach { selected ->
                Surveys.trackEvent(
                    R.string.category_view_controller,
                    selected,
                    getSurvey(),
                    extras
                )
            }
        }
    }

    /**
     * Returns null for a null index or pager, for a page that is not a SurveyBaseFragment, or when
     * the adapter throws, in which case the exception is logged.
     */
    private fun getFragmentAt(index: Int?): SurveyBaseFragment? {
        if (index != null && binding?.pager != null) {
            try {
                val instantiateItem = adapter.instantiateItem(binding?.pager!!, index)
                return if (instantiateItem is SurveyBaseFragment) instantiateItem else null
            } catch (e: Exception) {
                Log.error("SurveyFragment", e)
            }
        }
        return null
    }

    class SurveyFragmentStatePagerAdapter(
        fragmentManager: FragmentManager,
        private val pages: List<SurveyContentPage>,
        private val callback: SurveyCallback
    ) : FragmentStatePagerAdapter(fragmentManager, 0) {
        override fun getCount(): Int = pages.size + 2 // 1 more for the intro, and one for the outtro

        /**
         * Only newly created pages get the callback here; an index outside 0..pages.size + 1
         * throws.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> SurveyIntroFragment.create()
            in 1..pages.size -> SurveyContentFragment.newInstance(pages[position - 1])
            pages.size + 1 -> SurveyOuttroFragment.create()
            else -> null
        }?.apply {
            surveyCallback = callback
        } ?: throw RuntimeException()
    }

    companion object {
        /**
         * The key must match the one read in onCreateView.
         */
        fun newInstance(surveyType: Surveys.Type): SurveyFragment =
            SurveyFragment().apply {
                Args.setSerializableArgument(this, "SURVEY_TYPE_EXTRA", surveyType)
            }
    }
}
