/*
 * Shows a compact meal-plan strip that loads weekly menus from the network and fills a pager and a
 * row of tappable icon widgets that stay in step. With several menus, each page and widget stands
 * for one menu; with exactly one menu, they stand for the week days of that menu that have
 * recipes. Tapping a widget highlights it and scrolls the pager there, and pager page changes
 * highlight the matching widget back. A handler advances the pager every 9000 ms, and each
 * interaction restarts that timer. On load failure or an empty menu list, the fragment removes
 * itself and hides its container.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import arla.activities.R
import arla.activities.databinding.AdvancedSmallMealPlanFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.models.menus.WeeklyMenu
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.getChildFragmentManagerSafe
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus
import arla.activities.se.arla.android.widget.FixedSpeedScroller
import arla.activities.se.arla.android.widget.ParallaxPageTransformer
import arla.activities.se.arla.android.widget.infinite.InfiniteFragmentStatePagerAdapter
import arla.activities.se.arla.android.widget.infinite.InfinitePagerAdapter
import arla.activities.se.arla.android.widget.mealplan.MealPlanSmallIconWidget

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.abs

@AndroidEntryPoint
class AdvancedSmallMealPlanFragment : Hilt_AdvancedSmallMealPlanFragment() {

    companion object {
        fun newInstance() : AdvancedSmallMealPlanFragment {
            return AdvancedSmallMealPlanFragment()
        }
    }

    override fun getMenuResId(): Int {
        return 2131427427
    }

    override fun trackScreen(tracker: ITracker) {

    }

    /**
     * Pages one fragment per advanced menu; getCount and getItem read the padded list built in
     * init, not the list passed in.
     */
    class MealPlanMenuFragmentStatePagerAdapter(
            fm: FragmentManager,
            list: List<WeeklyMenus.AdvancedWeeklyMenu>
    ) : InfiniteFragmentStatePagerAdapter(fm, list) {

        private val menus: List<WeeklyMenus.AdvancedWeeklyMenu>

        override fun getCount(): Int {
            return menus.size
        }

        override fun getItem(position: Int): Fragment {
            val menu = menus[position]
            // Throws if the menu has no id, since the page fragment is keyed by it.
            return AdvancedSmallMealPlanFragmentPager.newInstance(menu.menu.id!!)
        }

        init {
            // The cast is unchecked; the padded list is assumed to hold the same element type.
            this.menus = Util.padListToFourItems(list) as List<WeeklyMenus.AdvancedWeeklyMenu>
        }
    }

    @Inject
    lateinit var recipeDB: RecipeDB
    private var binding: AdvancedSmallMealPlanFragmentBinding? = null

    /**
     * The only handler for the auto-scroll runnable; restartAutoScroll clears every pending
     * callback on it, so nothing else should be posted here.
     */
    private val uiHandler: Handler = Util.createMainHandler()

    /**
     * Filled in pager order by populateMenus, so a widget's position in this list matches its
     * index and the real pager position.
     */
    private val widgets: MutableList<MealPlanSmallIconWidget> = ArrayList()
    /**
     * Stays true except while a widget click steps the pager; while false, onPageSelected ignores
     * page changes, so those intermediate steps neither restart the timer nor move the highlight.
     */
    private var scrollingProgrammatically = true

    /**
     * Pages one fragment per (week day, recipes) pair of a single meal plan; every page gets the
     * same mealPlanId.
     */
    class MealPlanDayFragmentStatePagerAdapter(
        fm: FragmentManager,
        list: List<Pair<WeeklyMenus.WeekDay?, List<*>>>,
        mealPlanId: Long
    ) : InfiniteFragmentStatePagerAdapter(fm, list) {

        private val mealPlanId: Long
        private val weekDays: List<Pair<WeeklyMenus.WeekDay?, List<*>>>

        override fun getCount(): Int {
            return weekDays.size
        }

        override fun getItem(position: Int): Fragment {
            val weekDayRecipe = weekDays[position]
            // A pair without a day throws, because the page fragment needs the day to pick its
            // recipes.
            val weekDay = weekDayRecipe.first ?: throw RuntimeException()
            return AdvancedSmallMealPlanFragmentPager.newInstance(mealPlanId, weekDay)
        }

        init {
            weekDays = Util.padListToFourItems(list) as List<Pair<WeeklyMenus.WeekDay?, List<*>>>
            this.mealPlanId = mealPlanId
        }
    }

    /**
     * Loading hides the content and shows progress; finishing shows the content, but an error
     * removes the whole fragment instead of showing an error state. Null-aware calls make this a
     * no-op without a binding.
     */
    private fun updateLoadingState(loading: Boolean, errorHappened: Boolean) {
        if (loading) {
            binding?.loadingProgress?.setLoading(true)
            binding?.container?.setVisibility(View.GONE)
        }
        else {
            binding?.loadingProgress?.setLoading(false)
            if (errorHappened) {
                removeFromParent()
            }
            else {
                binding?.container?.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * index is the widget's real pager position; a non-null dayType gives a text label, otherwise
     * the menu's icon is shown.
     */
    private fun addWidget(mealPlan: WeeklyMenus.AdvancedWeeklyMenu, dayType: WeeklyMenus.WeekDay?, index: Int) {
        val context = requireContext()
        val widget = MealPlanSmallIconWidget(context)
        widget.id = View.generateViewId()
        widget.index = index
        widget.mealPlanId = mealPlan.menu.id!!

        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        widget.layoutParams = params

        binding?.content?.addView(widget)
        widgets.add(widget)
        if (dayType != null) {
            widget.setTextResource(dayType.descriptionRes)
        }
        else {
            widget.setImageResource(mealPlan.iconRes)
        }
        widget.setOnClickListener { view ->
            if (view !is MealPlanSmallIconWidget) {
                return@setOnClickListener
            }

            // A second tap on the already chosen widget opens the meal plan
            if (view.isChosen()) {
                val mealPlanId = view.mealPlanId
                openMealPlan(mealPlanId)
                return@setOnClickListener
            }

            // Restarts the 9000 ms timer so auto-scroll does not fire right after the tap.
            restartAutoScroll(true)

            val clickedWidget: MealPlanSmallIconWidget = view
            highlightWidget(clickedWidget)

            binding?.pager?.let { pager ->
                val rawCurrentItem: Int = pager.getCurrentItem()
                val widgetIndex: Int = clickedWidget.index

                val superCurrentItem: Int = pager.getCurrentItemRawSuper()

                // Distance in real items; for example, current item 0 and tapped widget 2 give 2
                // steps, to superCurrentItem + 1 and + 2.
                val abs = abs(rawCurrentItem - widgetIndex)

                scrollingProgrammatically = false
                // Animates only when the target lies within offscreenPageLimit; with a limit of 1,
                // a distance of 2 jumps without animation.
                val smoothScroll: Boolean = abs <= pager.offscreenPageLimit

                // Steps one page at a time from the raw position; when the distance is 0, the
                // range 1..0 is empty and the pager stays put.
                for (i in 1..abs) {
                    var index: Int
                    if (widgetIndex > rawCurrentItem) {
                        index = superCurrentItem + i
                    } else {
                        index = superCurrentItem - i
                    }
                    pager.setCurrentItem(index, smoothScroll)
                }

                // Restored so that later swipes and auto-scroll update the highlight again.
                scrollingProgrammatically = true
            }
        }
    }

    /**
     * Spacers weigh 0.3 against 1 per widget; with three widgets and two spacers, each widget gets
     * 1/3.6 of the row width.
     */
    private fun addSpacer() {
        val view = FrameLayout(requireContext())
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        params.weight = 0.3f
        view.layoutParams = params
        // Empty listener so taps on the spacer do nothing
        view.setOnClickListener { }
        binding?.content?.addView(view)
    }

    /**
     * The loading state is set before subscribing, so the content stays hidden until the request
     * succeeds or fails.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AdvancedSmallMealPlanFragmentBinding.inflate(inflater, container, false)
        setShouldTrackContentRead(false)

        updateLoadingState(loading = true, errorHappened = false)
        Network.getInstance().weeklyMenus.subscribe(object : DisposableSingleObserverWrapper<List<WeeklyMenu>>(this) {
            public override fun onSuccessResult(weeklyMenus: List<WeeklyMenu>) {
                updateLoadingState(loading = false, errorHappened = false)
                populateMenus(weeklyMenus)
            }

            public override fun onFailure(e: Throwable) {
                updateLoadingState(loading = false, errorHappened = true)
                Log.error("AdvancedSmallMealPlanFragment", e)
            }

        })
        return binding?.root
    }

    /**
     * Does nothing without a parent fragment; a failed removal is logged, not thrown, and the
     * containing view is hidden either way so no empty gap remains.
     */
    private fun removeFromParent() {
        val parent = parentFragment
        if (parent != null) {
            val fm = parent.getChildFragmentManagerSafe()
            if (fm != null) {
                try {
                    fm.beginTransaction().remove(this).commit()
                } catch (exception: Exception) {
                    Log.error("AdvancedSmallMealPlanFragment", exception)
                }
            }
            val view = view
            if (view != null) {
                val container = view.parent
                if (container is ViewGroup) {
                    container.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Does nothing when there is no parent base fragment to hand the single meal plan to.
     */
    private fun openMealPlan(mealPlanId: Long) {
        val baseFragment = getParentBaseFragment()
        if (baseFragment != null) {
            val fragment = MealPlanSingleFragment.newInstance(mealPlanId)
            fragment.trackThrottled(tracker)
            baseFragment.onFragmentChange(baseFragment, fragment)
        }
    }

    /**
     * Leaves exactly the selected widget chosen, compared by equality, and clears all others.
     */
    private fun highlightWidget(selectedView: MealPlanSmallIconWidget) {
        for (widget in widgets) {
            widget.chosen = widget == selectedView
        }
    }

    /**
     * Picks the layout by menu count: none removes the fragment, one pages by week day, and more
     * than one pages by menu.
     */
    private fun populateMenus(weeklyMenus: List<WeeklyMenu>) {
        val menus: List<WeeklyMenus.AdvancedWeeklyMenu> = WeeklyMenus.getInstance().toAdvancedMenus(weeklyMenus, recipeDB)
        if (menus.size > 0) {
            // Clears earlier views and widgets so that a repeated call does not duplicate the row.
            binding?.content?.removeAllViews()
            widgets.clear()

            val adapter: InfinitePagerAdapter
            if (menus.size == 1) {
                val advancedMenu = menus[0]!!
                val menu = advancedMenu.menu
                val weekDayRecipes = WeeklyMenus.getInstance().getRecipesByDay(menu, recipeDB)
                val populatedWeekDayRecipes: MutableList<Pair<WeeklyMenus.WeekDay?, List<*>>> = ArrayList()
                // Days without recipes get neither a page nor a widget.
                for ((key, value) in weekDayRecipes.entries) {
                    if (value.size > 0) {
                        populatedWeekDayRecipes.add(Pair(key, value))
                    }
                }

                val fragmentManager = childFragmentManager
                val mealPlanId: Long = menu.id!!
                adapter = InfinitePagerAdapter(MealPlanDayFragmentStatePagerAdapter(fragmentManager, populatedWeekDayRecipes, mealPlanId))
                // Spacers on both ends keep the widgets centred in the row.
                addSpacer()
                for (i in populatedWeekDayRecipes.indices) {
                    val dayType: WeeklyMenus.WeekDay? = populatedWeekDayRecipes[i].first
                    addWidget(advancedMenu, dayType, i)
                }
                addSpacer()
            } else {
                val fragmentManager = childFragmentManager
                adapter = InfinitePagerAdapter(MealPlanMenuFragmentStatePagerAdapter(fragmentManager, menus))
                addSpacer()
                for (i in menus.indices) {
                    val menu = menus[i]
                    addWidget(menu, null, i)
                }
                addSpacer()
            }

            binding?.pager?.setAdapter(adapter)
            val transformer = ParallaxPageTransformer()
                .addTransformInformation(ParallaxPageTransformer.ParallaxTransformInformation(R.id.left_image, -1.5f, -1.5f))
                .addTransformInformation(ParallaxPageTransformer.ParallaxTransformInformation(R.id.right_image, -1.25f, -1.25f))
                .addTransformInformation(ParallaxPageTransformer.ParallaxTransformInformation(R.id.center_image, -1f, -1f))
            // The true argument reverses the drawing order of pages while the parallax transformer
            // moves the three images at different rates.
            binding?.pager?.setPageTransformer(true, transformer)

            val speed = 650
            // Each page change, automatic or from a click, takes 650 ms.
            FixedSpeedScroller.applyScrollDuration(binding?.pager, speed)

            restartAutoScroll(true)
            binding?.pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    if (!scrollingProgrammatically) {
                        return
                    }
                    restartAutoScroll(true)

                    // Maps the virtual pager position back to the real item index, and that to its
                    // widget (the adapters repeat a short list to four pages).
                    val index = adapter.getRealPosition(position)
                    // The modulo keeps the index inside the widget list; for example, real
                    // position 3 with two widgets selects widget 1.
                    val widget = widgets.getOrNull(index % widgets.size)
                    if (widget != null) {
                        highlightWidget(widget)
                    }
                }
            })

            // The first widget starts highlighted before any page change is reported.
            val firstWidget = widgets.firstOrNull()
            if (firstWidget != null) {
                firstWidget.chosen = true
            }
        }
        else {
            removeFromParent()
        }
    }

    /**
     * Always cancels the pending auto-scroll, then reschedules it only when the pager exists, is
     * not GONE and autoScroll is true, so passing false just stops it.
     */
    fun restartAutoScroll(autoScroll: Boolean) {
        uiHandler.removeCallbacksAndMessages(null)
        if (binding?.pager != null && binding?.pager?.visibility != View.GONE && autoScroll) {
            uiHandler.postDelayed(object : Runnable {
                override fun run() {
                    // Returning without reposting ends the auto-scroll chain once the fragment is
                    // gone.
                    if (Fragments.isFragmentGone(this@AdvancedSmallMealPlanFragment)) {
                        return
                    }
                    binding?.pager?.let { pager ->
                        var index = pager.getCurrentItemRawSuper() + 1
                        var smoothScroll = true
                        // Jump back to the start offset before running out of virtual pages
                        if (index >= InfinitePagerAdapter.VIRTUAL_COUNT / 2) {
                            index = pager.getOffsetAmount()
                            smoothScroll = false
                        }
                        pager.setCurrentItem(index, smoothScroll)
                        // Reposts itself, so the pager advances every 9000 ms until
                        // restartAutoScroll clears the handler.
                        uiHandler.postDelayed(this, 9000L)
                    }
                }
            }, 9000L)
        }
    }
}
