/*
 * Bottom sheet that creates a SearchFilterFragment with newInstance(true), adds it into its
 * filters_container and hands its own search callback down to it. setSearchCallback must be called
 * before onCreateView, because the callback reaches the child only at view creation and a later
 * call never forwards it.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import arla.activities.R
import arla.activities.databinding.SearchFilterBottomSheetFragmentBinding
import arla.activities.se.arla.android.util.search.SearchOuterFragmentCallback

@StabilityInferred(parameters = 0)
class SearchFilterBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private var binding: SearchFilterBottomSheetFragmentBinding? = null
    /**
     * Null until onCreateView runs, so getFilterFragment returns null before the view exists. Each
     * onCreateView builds and adds a new child fragment and replaces this reference.
     */
    private var filterFragment: SearchFilterFragment? = null

    private var searchCallback: SearchOuterFragmentCallback? = null

    fun getFilterFragment(): SearchFilterFragment? {
        return filterFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchFilterBottomSheetFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        // Move filter fragment inside this one.

        val filterFragment = SearchFilterFragment.newInstance(true)
        this.filterFragment = filterFragment
        // Passes along whatever callback is stored at this moment, including null.
        filterFragment.setSearchCallback(searchCallback)

        childFragmentManager.beginTransaction()
            .add(R.id.filters_container, filterFragment)
            .commit()

        // The close icon dismisses the sheet, and tapping the title asks the child fragment to
        // refresh its filters.
        binding?.closeIcon?.setOnClickListener { close() }
        binding?.titleText?.setOnClickListener { filterFragment.refreshSearchFilters() }

        return binding?.root
    }

    fun setSearchCallback(searchCallback: SearchOuterFragmentCallback) {
        this.searchCallback = searchCallback
    }

    companion object {

        fun create(): SearchFilterBottomSheetFragment {
            return SearchFilterBottomSheetFragment()
        }
    }
}
