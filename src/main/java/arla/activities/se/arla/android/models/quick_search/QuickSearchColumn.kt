package arla.activities.se.arla.android.models.quick_search

import arla.activities.se.arla.android.util.search.SearchFilter

/** One column of the quick search: filters with their positions. */
class QuickSearchColumn(val items: List<Pair<SearchFilter, Int>>)
