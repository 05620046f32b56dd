/*
 * Pairs a search filter and its position with its own mutable list of child entries.
 */
package arla.activities.se.arla.android.models.quick_search

import arla.activities.se.arla.android.util.search.SearchFilter

class QuickSearchItem(
    val searchFilter: SearchFilter,
    val index: Int,
    childList: List<Any?>? = null,
) {
    val children: MutableList<Any?> = mutableListOf()

    init {
        // A null list leaves children empty; otherwise the given elements are copied in, so later
        // changes to that list do not reach children.
        if (childList != null) {
            children.addAll(childList)
        }
    }
}
