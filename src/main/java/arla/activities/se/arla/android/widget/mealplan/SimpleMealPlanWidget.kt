package arla.activities.se.arla.android.widget.mealplan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import arla.activities.databinding.SimpleMealPlanWidgetBinding
import arla.activities.se.arla.android.models.menus.WeeklyMenu
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedLinearLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SimpleMealPlanWidget(
    context: Context
) : Hilt_SimpleMealPlanWidget(
    context
) {

    private var binding: SimpleMealPlanWidgetBinding? = null

    private var adapter: MealPlanAdapter? = null
    private var clickListener: MealPlanClickListener? = null

    @Inject
    lateinit var recipeDB: RecipeDB

    // Initialisation
    init {
        initBinding(context)
    }

    // region Setup
    private fun initBinding(context: Context) {
        binding =
            SimpleMealPlanWidgetBinding.inflate(LayoutInflater.from(context), this, true)

        // Every constructed widget starts its own request for the weekly menus.
        loadWeeklyMenus()
    }
    // endregion

    // region Small helpers
    private fun showLoading(loading: Boolean) {
        // The progress indicator and the list are never shown together.
        binding?.list?.visibility = if (loading) GONE else VISIBLE

        binding?.progress?.setLoading(loading)
    }

    private fun setVisible(visible: Boolean) {
        // Hiding also stops the progress indicator, so it never keeps spinning inside a gone
        // widget.
        visibility = (if (visible) VISIBLE else GONE)

        if (!visible) {
            showLoading(false)
        }
    }

    private fun setupRecyclerView(weeklyMenus: List<WeeklyMenu>) {

        // recipeDB is only read here, after the network result arrives. An empty parse result
        // hides the whole widget instead of showing an empty list.
        val advancedWeeklyMenus: List<WeeklyMenus.AdvancedWeeklyMenu> =
            WeeklyMenus.getInstance().parseAdvancedWeeklyMenus(weeklyMenus, recipeDB)

        if (advancedWeeklyMenus.size > 0) {

            adapter = MealPlanAdapter(advancedWeeklyMenus)
            adapter!!.clickListener = object : RecyclerViewClickListener {
                override fun onItemClick(position: Int, clickType: ClickType) {
                    // getMenuAt returns null for out-of-range positions, including -1 from a
                    // holder with no binding position, so such clicks are dropped.
                    val advancedWeeklyMenu = adapter?.getMenuAt(position)

                    if (advancedWeeklyMenu != null && clickListener != null) {
                        // The listener is read at click time, so one set after loading still
                        // receives clicks.
                        clickListener!!.onMealPlanClick(advancedWeeklyMenu.menu.id.toLong())
                    }
                }
            }

            binding?.list?.layoutManager =
                AdvancedLinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    LayoutManagerOptions.create()
                )
            // Nested scrolling is off so the list scrolls together with an outer scrolling parent.
            binding?.list?.isNestedScrollingEnabled = false
            binding?.list?.adapter = adapter
        } else {
            setVisible(false)
        }
    }
    //endregion

    //region Loading
    fun loadWeeklyMenus() {
        showLoading(true)

        Network.getInstance()
            .getWeeklyMenus()
            .subscribe(object : DisposableSingleObserverWrapper<List<WeeklyMenu>>(
                Activities.getAppCompatActivity(
                    context
                )
            ) {
                // On failure the widget is hidden instead of leaving the spinner up.
                override fun onFailure(error: Throwable) {
                    Log.error(
                        TAG,
                        error
                    )
                    setVisible(false)
                }

                override fun onSuccessResult(weeklyMenus: List<WeeklyMenu>) {
                    // Loading is cleared first; setupRecyclerView may then hide the widget if no
                    // menus parse.
                    showLoading(false)

                    setupRecyclerView(weeklyMenus)
                }
            })
    }
    //endregion

    //region Helpers
    fun refreshAdapter() {
        // Only redraws the current menus; loadWeeklyMenus fetches new ones.
        adapter?.notifyDataSetChanged()
    }

    // region Listeners
    fun setData(clickListener: MealPlanClickListener) {
        this.clickListener = clickListener
    }
    // endregion

    class MealPlanAdapter(val list: List<WeeklyMenus.AdvancedWeeklyMenu>) :
        ArlaRecyclerViewAdapter<MealPlanViewHolder>() {

        fun getMenuAt(position: Int): WeeklyMenus.AdvancedWeeklyMenu? {
            // Out-of-range positions give null instead of throwing.
            return list.getOrNull(position)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MealPlanViewHolder {
            return MealPlanViewHolder.create(parent.context)
        }

        override fun onBindViewHolder(holder: MealPlanViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            val advancedWeeklyMenu = getMenuAt(position)
            if (advancedWeeklyMenu != null) {
                holder.bind(advancedWeeklyMenu)
            }
        }
    }

    class MealPlanViewHolder private constructor(val flatView: MealPlanFlatView) :
        ArlaRecyclerViewHolder(flatView) {

        override fun release() {
            flatView.loadImage()
        }

        // region Setup
        fun bind(advancedWeeklyMenu: WeeklyMenus.AdvancedWeeklyMenu) {
            flatView.setData(advancedWeeklyMenu)

            // Set on every bind, and bindingAdapterPosition is read when clicked, so a recycled
            // holder reports its current position.
            flatView.setOnClickListener {
                clickListener?.onItemClick(
                    bindingAdapterPosition,
                    ClickType.PRIMARY
                )
            }
        }
        //endregion

        companion object {

            /**
             * The constructor is private; holders are only created here, each with a new
             * MealPlanFlatView.
             */
            fun create(context: Context): MealPlanViewHolder {
                return MealPlanViewHolder(MealPlanFlatView(context))
            }
        }
    }

    interface MealPlanClickListener {
        //region Public interface methods
        fun onMealPlanClick(mealPlanId: Long)
        //endregion
    }

    companion object {

        private const val TAG = "SimpleMealPlanWidget"
    }
    //endregion
}
