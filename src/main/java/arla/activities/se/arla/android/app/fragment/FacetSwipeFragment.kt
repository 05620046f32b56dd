/*
 * Pages horizontally through all tagged facets, starting at the facet named in the arguments, with
 * a bouncing down arrow laid over the pager. The arrow bounces until a fade hides it. The fade
 * starts when onScrollChanged reports that the arrow should hide, or when the arrow is tapped. A
 * tap on the arrow is also passed to the currently shown page fragment if that page implements
 * DownArrowClicked. Both animators are built lazily and are retargeted at the new layout every
 * time the view is created. They are cancelled before the binding is dropped.
 */
package arla.activities.se.arla.android.app.fragment

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import arla.activities.R
import arla.activities.databinding.FacetSwipeFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.extensions.getChildFragmentManagerSafe
import arla.activities.se.arla.android.widget.downarrow.ArrowScrollChangedCallback
import arla.activities.se.arla.android.widget.downarrow.DownArrowClicked
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.recipecore.RecipeDatabase
import dk.lorredor.recipecore.realmModels.Facet
import javax.inject.Inject

@AndroidEntryPoint
class FacetSwipeFragment : Hilt_FacetSwipeFragment(), ArrowScrollChangedCallback {
    private var binding: FacetSwipeFragmentBinding? = null
    @Inject
    lateinit var recipeDatabase: RecipeDatabase

    val facetId: String by lazy {
        Args.getStringArgument(this, "IDENTIFIER_EXTRA", null)
    }

    /**
     * Built on first use and bound to whatever binding?.layout is then. It is first touched in
     * onViewCreated, after binding is set. onViewCreated also points it at each new layout before
     * starting it.
     */
    private val bounceAnimator: ObjectAnimator by lazy {
        val y = resources.getDimensionPixelSize(R.dimen.three_pixels).toFloat()

        // Over the 2800 ms cycle the arrow drops y pixels at 392 ms, returns at 784 ms, drops
        // again at 1176 ms and is back by 1568 ms; the rest of each cycle is a pause.
        val values = PropertyValuesHolder.ofKeyframe(
            "translationY",
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.14f, y),
            Keyframe.ofFloat(0.28f, 0f),
            Keyframe.ofFloat(0.42f, y),
            Keyframe.ofFloat(0.56f, 0f),
            Keyframe.ofFloat(1f))

        ObjectAnimator.ofPropertyValuesHolder(binding?.layout, values).apply {
            duration = 2800L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            // The start delay applies only to the first run, not to the infinite repeats.
            startDelay = 300L
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Like bounceAnimator, it is bound to the layout that exists at first use and is retargeted in
     * onViewCreated.
     */
    private val arrowFadeAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding?.layout, "alpha", 1f, 0f).apply {
            duration = 300L
            interpolator = LinearInterpolator()

            this.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Stops the bounce so that a translationY change does not play while the arrow
                    // fades.
                    bounceAnimator.cancel()
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            this.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Leaves the faded arrow GONE, so it takes no more taps and no more layout
                    // space.
                    binding?.layout?.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    companion object {
        fun newInstance(facetID: String): FacetSwipeFragment =
            FacetSwipeFragment().apply {
                Args.setStringArgument(this, "IDENTIFIER_EXTRA", facetID)
            }
    }

    override fun getMenuResId(): Int = 2131427432
    override fun trackScreen(tracker: ITracker) = tracker.trackScreenView(ScreenView.Theme)

    override fun onScrollChanged(shouldHideArrow: Boolean, dy: Int) {
        // The isStarted guard stops repeated scroll reports from restarting a fade that is already
        // running.
        if (shouldHideArrow && !arrowFadeAnimator.isStarted) arrowFadeAnimator.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FacetSwipeFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val facets = recipeDatabase.getFacetsByTag()
        // indexOfFirst gives -1 when no facet has this id, and coerceAtLeast turns that into 0, so
        // the pager opens on the first facet.
        val index = facets.indexOfFirst { it.id == facetId }.coerceAtLeast(0)

        binding?.pager?.adapter = FacetPagerAdapter(facets, this)
        binding?.pager?.overScrollMode = View.OVER_SCROLL_NEVER
        // Keeps two pages on each side of the current page alive.
        binding?.pager?.offscreenPageLimit = 2
        binding?.pager?.setCurrentItem(index, false)
        binding?.button?.setOnClickListener { onBackClick() }
        binding?.layout?.setOnClickListener { onDownArrowClick() }

        bounceAnimator.setTarget(binding?.layout)
        arrowFadeAnimator.setTarget(binding?.layout)
        bounceAnimator.start()
    }

    override fun onDestroyView() {
        // Cancelling before binding is cleared stops the animators from driving the old view.
        // Cancelling the fade still runs its end listener, which reaches the old layout while
        // binding is still set.
        bounceAnimator.cancel()
        arrowFadeAnimator.cancel()
        binding = null
        super.onDestroyView()
    }

    private fun onDownArrowClick() {
        // findFragmentByTag works with the child fragment manager because
        // FragmentStateAdapter(fragment) adds its pages there. Without an override of getItemId,
        // the item id equals the position.
        binding?.pager?.currentItem?.let { position ->
            // FragmentStateAdapter tags its pages "f" + item id
            (getChildFragmentManagerSafe()?.findFragmentByTag("f$position") as? DownArrowClicked)?.onArrowClicked()
        }

        // There is no isStarted check here, so a second tap during a fade starts the fade again.
        arrowFadeAnimator.start()
    }

    private fun onBackClick() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Builds each page fragment on demand from the facet at that position; the list is fixed when
     * the adapter is created.
     */
    class FacetPagerAdapter(private val facets: List<Facet>, fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = facets.size
        override fun createFragment(position: Int): Fragment = FacetFragment.newInstance(facets[position].id, false)
    }
}
