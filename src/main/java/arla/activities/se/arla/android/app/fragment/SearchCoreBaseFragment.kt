/*
 * Base for search screens that rely on a SearchOuterFragmentCallback set from outside. The
 * callback starts null and must be set through setSearchCallback before getSearchCallback or
 * getSearchArea is used, because both throw a RuntimeException otherwise.
 */
package arla.activities.se.arla.android.app.fragment

import androidx.compose.runtime.internal.StabilityInferred
import arla.activities.se.arla.android.util.search.SearchArea
import arla.activities.se.arla.android.util.search.SearchOuterFragmentCallback

@StabilityInferred(parameters = 0)
abstract class SearchCoreBaseFragment : CoreBaseFragment() {

    private var searchCallback: SearchOuterFragmentCallback? = null

    fun getSearchCallback(): SearchOuterFragmentCallback {
        return searchCallback
            ?: throw RuntimeException("SearchOuterFragmentCallback was null")
    }

    open fun getSearchArea(): SearchArea = getSearchCallback().getSearchArea()

    /**
     * Accepts null, which makes later getSearchCallback calls throw again.
     */
    open fun setSearchCallback(searchCallback: SearchOuterFragmentCallback?) {
        this.searchCallback = searchCallback
    }
}
