/*
 * Shows the recipes that match the user's empty-fridge ingredients as a list, with a bottom sheet
 * that hosts a child fragment for other ingredients. Loading can start from onCreateView, from
 * setupToolbar and from a sheet collapse. It goes ahead only once the adapter and child fragment
 * exist and EmptyFridge reports that a refresh is needed. The matches are then pushed into the
 * adapter, the count text and the child fragment. The sheet's state drives back handling, the fade
 * of the container and screen tracking, and clicking a row opens recipe details with its list
 * index.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.databinding.EmptyFridgeResultViewHolderBinding
import arla.activities.databinding.EmptyFridgeResultsFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.empty_fridge.EmptyFridgeMatchImp
import arla.activities.se.arla.android.models.ui.EmptyFridgeOption
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.FromIndexOption
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.BottomMenuState
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.empty_fridge.EmptyFridge
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.keyboard.KeyboardVisibilityListener
import arla.activities.se.arla.android.util.recipe.findRecipeCategoryName
import arla.activities.se.arla.android.util.recipe.formatCookingTime
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.search.SearchCountAnimator
import arla.activities.se.arla.android.widget.ArlaToolbar
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedLinearLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmptyFridgeResultsFragment : Hilt_EmptyFridgeResultsFragment() {
	private var binding: EmptyFridgeResultsFragmentBinding? = null
	private var adapter: RecipeResultsAdapter? = null
	private var searchCountAnimator: SearchCountAnimator? = null
	/**
	 * Holds the running collection so that each new load cancels the previous one first, and two
	 * flows never write into the adapter at once.
	 */
	private var loadJob: Job? = null
	private var otherIngredientsFragment: EmptyFridgeResultsOtherIngredientsFragment? = null
	private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
	/**
	 * wasExpanded records that the sheet reached expanded since the last collapse;
	 * canTrackExpanded limits the sheet's screen view to one per expansion; trackScreen sets and
	 * resets both.
	 */
	private var wasExpanded = false
	private var canTrackExpanded = true

	@Inject
	lateinit var recipeDB: RecipeDB

	/**
	 * Hides the bottom menu while the keyboard shows: visible true is passed as
	 * fromVisibility(false).
	 */
	private val keyboardVisibilityListener = object : KeyboardVisibilityListener {
		override fun onKeyboardVisibilityChanged(visible: Boolean) {
			callback?.onBottomMenuStateChanged(
				BottomMenuState.fromVisibility(!visible),
			)
		}
	}

	/**
	 * Creates the animator lazily and reuses it until onCreateView sets the field back to null, so
	 * a new binding gets an animator bound to its own text view.
	 */
	private fun initSearchCountAnimator(): SearchCountAnimator {
		return searchCountAnimator ?: SearchCountAnimator.create(
			this,
			R.string.empty_fridge_single_recipe_found,
			R.string.empty_fridge_multiple_recipes_found,
			binding?.emptyResultsListText,
		).also {
			searchCountAnimator = it
		}
	}

	/**
	 * Registering the keyboard listener here pairs with its removal in onShow; the load call also
	 * picks up a refresh flagged while this screen was away.
	 */
	override fun setupToolbar() {
		super.setupToolbar()
		getSharedActivity()?.addKeyboardVisibilityListener(keyboardVisibilityListener)
		loadRecipesFromIngredients()
	}

	override fun getToolbarView(): ArlaToolbar? = binding?.arlaToolbar

	override fun getMenuResId(): Int = R.menu.empty_fridge

	/**
	 * Back first collapses an expanded sheet and consumes the press; only a non-expanded sheet
	 * falls through to the default handling.
	 */
	override fun handleBackPressed(): Boolean {
		if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
			bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
			return true
		}

		return super.handleBackPressed()
	}

	override fun onShow() {
		super.onShow()
		getSharedActivity()?.removeKeyboardVisibilityListener(keyboardVisibilityListener)
	}

	override fun trackScreen(tracker: ITracker) {
		// Before the sheet behavior exists, the plain results screen is tracked.
		val state = bottomSheetBehavior?.getState() ?: run {
			tracker.trackScreenView(ScreenView.EmptyFridgeResults)
			return
		}
		// The results screen is tracked again when the sheet collapses after having been
		// expanded; the sheet's own screen is tracked once per expansion.
		if (state == STATE_COLLAPSED) {
			if (wasExpanded) {
				tracker.trackScreenView(ScreenView.EmptyFridgeResults)
			}
			wasExpanded = false
			canTrackExpanded = true
		} else if (state == STATE_EXPANDED) {
			// Trace: expand tracks the sheet and sets wasExpanded; the next collapse tracks
			// results once; a second collapse without an expansion between tracks nothing.
			if (canTrackExpanded) {
				otherIngredientsFragment?.trackThrottled(tracker)
			}
			wasExpanded = true
			canTrackExpanded = false
		}
	}

	private fun loadRecipesFromIngredients() {
		// Calls made before onCreateView has built both objects return without clearing the
		// refresh flag, so a later call still loads.
		if (adapter == null || otherIngredientsFragment == null) {
			return
		}

		if (!EmptyFridge.refreshNeeded) {
			return
		}

		// The flag is cleared before launching, so further triggers such as a collapse or toolbar
		// setup skip loading until EmptyFridge flags a refresh again.
		EmptyFridge.clearRefreshNeeded()
		EmptyFridge.rebuildGroups()

		loadJob?.cancel()
		loadJob = lifecycleScope.launch {
			// Each emission replaces the whole list; the count text and the sheet receive the same
			// list.
			EmptyFridge.getMatchingRecipes(recipeDB).collect { matches ->
				adapter?.setItems(matches)
				initSearchCountAnimator().setCount(matches.size)
				otherIngredientsFragment?.showMatches(matches)
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding = EmptyFridgeResultsFragmentBinding.inflate(
			inflater,
			container,
			false,
		)
		// Resets the animator so initSearchCountAnimator binds a fresh one to this binding's text
		// view.
		searchCountAnimator = null

		val fragment = EmptyFridgeResultsOtherIngredientsFragment.newInstance()
		fragment.setPeekClickListener(
			object : EmptyFridgeResultsOtherIngredientsFragment.PeekClickListener {
				override fun onPeekClicked() {
					// The peek area toggles the sheet: collapsed goes to expanded, and any other
					// state goes to collapsed.
					bottomSheetBehavior?.state?.let { state ->
						if (state == STATE_COLLAPSED) {
							bottomSheetBehavior?.setState(STATE_EXPANDED)
						} else {
							bottomSheetBehavior?.setState(STATE_COLLAPSED)
						}
					}
				}
			},
		)
		otherIngredientsFragment = fragment
		// commitNow adds the child synchronously, so otherIngredientsFragment is attached before
		// the load at the end of this method calls showMatches.
		childFragmentManager.beginTransaction()
			.add(2131361933, fragment).commitNow()

		binding?.emptyFridgeFragmentResultListSheetBehavior?.let {
			bottomSheetBehavior = BottomSheetBehavior.from(it)
			// With fitToContents the expanded sheet is only as tall as its content.
			bottomSheetBehavior?.setFitToContents(true)

			val callback = object : BottomSheetBehavior.BottomSheetCallback() {
				override fun onStateChanged(bottomSheet: View, newState: Int) {
					when (newState) {
						STATE_EXPANDED -> {
							trackThrottled(tracker)
						}
						STATE_COLLAPSED -> {
							// The container is hidden once collapsed; onSlide shows it again with
							// alpha equal to the slide offset, so halfway open gives 0.5.
							binding?.container?.visibility = View.GONE
							// Collapsing reloads, which picks up ingredient changes flagged while
							// the sheet was open.
							loadRecipesFromIngredients()
							trackThrottled(tracker)
						}
					}
				}

				override fun onSlide(bottomSheet: View, slideOffset: Float) {
					binding?.container?.alpha = slideOffset
					binding?.container?.visibility = View.VISIBLE
				}
			}
			bottomSheetBehavior?.addBottomSheetCallback(callback)
		}

		adapter = RecipeResultsAdapter().apply {
			clickListener = object : RecyclerViewClickListener {
				override fun onItemClick(position: Int, clickType: ClickType) {
					// A position outside the list gives a null item, and the click is ignored.
					val adapter = this@EmptyFridgeResultsFragment.adapter ?: return
					val imp = adapter.getItem(position) ?: return

					// The index is the recipe's position in the adapter list, passed on to details
					// as FromIndexOption.
					val index = Util.indexOfId(this@EmptyFridgeResultsFragment.adapter?.items, imp.recipeId)

					this@EmptyFridgeResultsFragment.showRecipeDetails(imp.recipeId) {
						applyOption(EmptyFridgeOption, true)
						applyOption(
							FromAreaOption,
							RecipeDetailsFragment.FromArea.EMPTY_FRIDGE,
						)
						applyOption(FromIndexOption, index)
					}
				}
			}
		}
		binding?.resultList?.adapter = adapter
		binding?.resultList?.layoutManager = AdvancedLinearLayoutManager(
			context,
			RecyclerView.VERTICAL,
			LayoutManagerOptions.create()
				.setPreloadPx(resources.getDimensionPixelSize(R.dimen.empty_fridge_recipe_preload_px) * 4),
		)

		loadRecipesFromIngredients()

		return binding?.root
	}

	class RecipeResultsAdapter : ArlaRecyclerViewAdapter<RecipeResultViewHolder>() {
		val items: MutableList<EmptyFridgeMatchImp> = ArrayList()

		fun getItem(position: Int) = items.getOrNull(position)

		/**
		 * Replaces the list wholesale; notifyDataSetChanged redraws every row, since no per-item
		 * diff is computed.
		 */
		fun setItems(newData: List<EmptyFridgeMatchImp>) {
			items.clear()
			items.addAll(newData)
			notifyDataSetChanged()
		}

		override fun getItemCount(): Int = items.size

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeResultViewHolder =
			RecipeResultViewHolder.create(parent)

		override fun onBindViewHolder(holder: RecipeResultViewHolder, position: Int) {
			super.onBindViewHolder(holder, position)
			// A missing item leaves the holder unbound.
			getItem(position)?.let { holder.bind(it) }
		}
	}

	class RecipeResultViewHolder(
		private val binding: EmptyFridgeResultViewHolderBinding,
	) : ArlaRecyclerViewHolder(binding.root) {
		companion object {
			fun create(parent: ViewGroup): RecipeResultViewHolder {
				return RecipeResultViewHolder(
					EmptyFridgeResultViewHolderBinding.inflate(
						LayoutInflater.from(parent.context),
						parent,
						false,
					),
				)
			}
		}

		private fun handleClick(v: View) {
			// While no adapter position is available, adapterPosition is -1, so getItem returns
			// null and the fragment's click handler ignores the click.
			clickListener?.onItemClick(adapterPosition, ClickType.PRIMARY)
		}

		override fun release() {
			// Clears the image that bind loaded into imageProduct.
			Images.clearImage(binding.imageProduct)
		}

		fun bind(imp: EmptyFridgeMatchImp) {
			// The click listener is set again on each bind, pointing at this holder.
			binding.root.setOnClickListener(this::handleClick)

			val recipe = imp.recipe
			Images.loadImage(recipe.picture?.url, binding.imageProduct, Images.Type.RDB)

			findRecipeCategoryName(recipe, false)?.let {
				binding.description.text = it
				binding.description.visibility = View.VISIBLE
			} ?: run {
				binding.description.visibility = View.GONE
			}

			// The formatted cooking time goes into the view named recipeName, which is hidden when
			// formatting yields null.
			recipe.totalCookingTime.formatCookingTime()?.let {
				binding.recipeName.text = it
				binding.recipeName.visibility = View.VISIBLE
			} ?: run {
				binding.recipeName.visibility = View.GONE
			}

			binding.image.setRecipe(recipe)

			val numIngredients = imp.ingredientCount
			val numMatches = imp.matchCount

			// The bar shows matched out of total ingredients: 3 matches of 5 gives max 5, progress
			// 3 and the text "3/5".
			binding.imageProgressBar.max = numIngredients
			binding.imageProgressBar.progress = numMatches

			val availableString = "$numMatches/$numIngredients"
			binding.timeAndCheckCounter.text = availableString
		}
	}

	companion object {
		/**
		 * Factory returning a new fragment with no arguments.
		 */
		fun create() = EmptyFridgeResultsFragment()
	}
}
