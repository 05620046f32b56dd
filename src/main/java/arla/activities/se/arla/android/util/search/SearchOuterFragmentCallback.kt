/*
 * Lets search code set the outer search bar's hint and text, report clearing or closing, and read
 * the current search area.
 */
package arla.activities.se.arla.android.util.search

import androidx.annotation.StringRes

interface SearchOuterFragmentCallback {

    fun setSearchBarHint(@StringRes searchBarHintStringRes: Int)
    fun setSearchBarText(searchBarText: String)

    fun onSearchCleared()
    fun onSearchClosed()

    fun getSearchArea(): SearchArea
}
