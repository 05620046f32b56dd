/*
 * Sends the shopping list built from the recipe database through BuyButton and lists the returned
 * baskets, one row each, in a RecyclerView. An empty result or a failed request shows an OK dialog
 * whose first button goes back. Tapping a basket with no matched items only shows an info dialog.
 * Any other basket leads to a confirmation dialog; after confirmation the basket is picked through
 * BuyButton and the returned URL is opened. Loading is switched on before each request and off in
 * both its success and failure callbacks.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import arla.activities.databinding.BbChooseSupplierFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.bb.Basket
import arla.activities.se.arla.android.models.bb.PickBasketResponse
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.BuyButton
import arla.activities.se.arla.android.util.Intents
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.dialogs.BBPreAppSwitchDialog
import arla.activities.se.arla.android.util.dialogs.Dialogs
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.widget.ArlaToolbar
import arla.activities.se.arla.android.widget.viewholders.BBSupplierViewHolder

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.LinkedHashMap

import javax.inject.Inject

@AndroidEntryPoint
class BBChooseSupplierFragment : Hilt_BBChooseSupplierFragment() {

    /**
     * Hilt injects this when the fragment attaches, so it is ready by the time onCreateView starts
     * the request.
     */
    @Inject
    lateinit var recipeDB: RecipeDB
    private var binding: BbChooseSupplierFragmentBinding? = null
    /**
     * Recreated in setupRecyclerView each time the view is created; it is the only holder of the
     * basket list.
     */
    private var adapter: SupplierAdapter? = null
    /**
     * Returns null until onCreateView has inflated the binding.
     */
    override fun getToolbarView(): ArlaToolbar? {
        return binding?.toolbar
    }

    override fun getMenuResId(): Int {
        return 2131427433
    }

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.ChooseSupplier)
    }

    private fun showBaskets(baskets: List<Basket>) {
        // With no baskets the content is hidden and the dialog's first button leaves the screen.
        // The early return skips the title and the adapter update.
        if (baskets.isEmpty()) {
            binding?.content?.visibility = View.GONE
            Dialogs.showDialogSafely(
                activity,
                GenericOKDialog.newInstance(
                    2131951680,
                    2131951678,
                    2131951679
                ).setCallback(object: GenericOKDialog.Callback(){
                    override fun onFirstButtonClick() {
                        activity?.onBackPressed()
                    }
                })
            )
            return
        }
        binding?.content?.visibility = View.VISIBLE
        // For example, three baskets set the plural title, and then the list shows three rows.
        updateTitle(baskets)
        adapter?.setBaskets(baskets)
    }

    private fun setupRecyclerView() {
        adapter = SupplierAdapter()
        adapter?.clickListener = object : RecyclerViewClickListener {
            override fun onItemClick(position: Int, clickType: ClickType) {
                // getBasket returns null for a position outside the list, and such clicks are
                // ignored.
                val basket = adapter?.getBasket(position)
                if (null != basket) {
                    // A basket with a matchedCount of zero is never picked; the user only gets an
                    // informational dialog.
                    if (basket.matchedCount == 0) {
                        val dialog = GenericOKDialog.newInstance(
                            2131951688,
                            2131951686,
                            2131951687
                        )
                        Dialogs.showDialogSafely(activity, dialog)
                    } else {
                        pickBasket(basket)
                    }
                }
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
    }

    private fun pickBasket(basket: Basket) {
        // Nothing is sent until the user confirms the dialog, which names the basket's
        // vendorDisplayName.
        Dialogs.showDialogSafely(activity,
            BBPreAppSwitchDialog.newInstance(basket.vendorDisplayName)
                .setCallback(object : BBPreAppSwitchDialog.Callback() {
                    override fun onConfirm() {
                        setLoading(true)
                        BuyButton.getInstance().pickBasket(basket, recipeDB)
                            .subscribeWith(object :
                                DisposableSingleObserverWrapper<PickBasketResponse>(this@BBChooseSupplierFragment) {
                                override fun onSuccessResult(result: PickBasketResponse) {
                                    // Loading is switched off before the URL is opened, so the
                                    // screen is not left spinning when the user comes back.
                                    setLoading(false)
                                    Intents.openUrl(context, result.url)
                                }

                                // A failure keeps the user on this screen, unlike a failed basket
                                // request, whose dialog goes back.
                                override fun onFailure(error: Throwable) {
                                    Dialogs.showDialogSafely(
                                        activity,
                                        GenericOKDialog.newInstance(
                                            2131951916,
                                            2131951914,
                                            2131951915
                                        )
                                    )
                                    Log.error(TAG, error)
                                    setLoading(false)
                                }
                            })
                    }
                })
        )
    }

    private fun updateTitle(baskets: List<Basket>) {
        // Exactly one basket uses a fixed string. Any other count fills a format string with the
        // size as text; for example, 4 baskets pass "4".
        if (baskets.size == 1) {
            binding?.titleView?.setText(2131951671)
        } else {
            binding?.titleView?.text =
                getString(2131951670, baskets.size.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BbChooseSupplierFragmentBinding.inflate(inflater, container, false)
        // The adapter must exist before the request is started, because showBaskets writes through
        // adapter?. and would otherwise drop the result silently.
        setupRecyclerView()
        setLoading(true)
        BuyButton.getInstance().sendShoppingList(recipeDB)
            .subscribeWith(object : DisposableSingleObserverWrapper<List<Basket>>(this) {
                override fun onSuccessResult(baskets: List<Basket>) {
                    setLoading(false)
                    showBaskets(baskets)
                    // Builds an insertion-ordered map: first the ingredient count of baskets[0]
                    // under a string-resource key, then one entry per vendorName holding its
                    // matchedCount. For example, vendors A with 4 and B with 2, where the first
                    // basket has 6 ingredients, give {key: "6", A: "4", B: "2"}. A repeated
                    // vendorName overwrites the earlier entry.
                    val properties: MutableMap<String, String> = LinkedHashMap()
                    if (baskets.isNotEmpty()) {
                        properties[Util.getStringRes(2131952874)] =
                            baskets[0].ingredientCount.toString()
                    }
                    for (basket in baskets) {
                        properties[basket.vendorName] =
                            basket.matchedCount.toString()
                    }
                }

                override fun onFailure(error: Throwable) {
                    Log.error(TAG, error)
                    setLoading(false)
                    Dialogs.showDialogSafely(
                        activity,
                        GenericOKDialog.newInstance(
                            2131951916,
                            2131951914,
                            2131951915
                        ).setCallback(object : GenericOKDialog.Callback() {
                            override fun onFirstButtonClick() {
                                activity?.onBackPressed()
                            }
                        })
                    )
                }
            })
        // Tracking runs right after subscribing, without waiting for the baskets to arrive.
        trackThrottled(tracker)
        return binding?.root
    }

    private class SupplierAdapter : ArlaRecyclerViewAdapter<BBSupplierViewHolder>() {
        /**
         * The adapter keeps its own list, so later changes to a list passed in do not affect the
         * rows.
         */
        private val baskets: MutableList<Basket> = ArrayList()

        fun getBasket(position: Int): Basket? {
            // getOrNull returns null instead of throwing for positions that are out of range.
            return baskets.getOrNull(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BBSupplierViewHolder {
            return BBSupplierViewHolder.create(parent)
        }

        override fun onBindViewHolder(holder: BBSupplierViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // The holder gets a nullable basket, because getBasket may return null.
            holder.bind(getBasket(position))
        }

        fun setBaskets(baskets: List<Basket>) {
            // Replaces the contents rather than appending, so a repeated call never duplicates
            // rows. notifyDataSetChanged then rebinds every row.
            this.baskets.clear()
            this.baskets.addAll(baskets)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return baskets.size
        }
    }

    companion object {
        private const val TAG = "BBChooseSupplierFragment"

        fun newInstance(): BBChooseSupplierFragment {
            return BBChooseSupplierFragment()
        }
    }
}
