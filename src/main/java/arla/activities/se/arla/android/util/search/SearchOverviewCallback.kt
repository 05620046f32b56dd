/*
 * Callback a search overview uses to report closing, set the search bar mode and open an article.
 */
package arla.activities.se.arla.android.util.search

import arla.activities.se.arla.android.models.cdb.CdbArticle

interface SearchOverviewCallback {
    fun onOverviewClosed()

    fun setSearchBarMode(animateSearchBar: Boolean, showTopImage: Boolean)
    fun openArticle(article: CdbArticle)
}
