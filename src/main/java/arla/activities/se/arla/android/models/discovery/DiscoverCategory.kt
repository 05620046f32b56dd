/*
 * Pairs a search filter with Int values for a title and an image.
 */
package arla.activities.se.arla.android.models.discovery

import arla.activities.se.arla.android.util.search.SearchFilterEnum

data class DiscoverCategory(
	val searchFilterEnum: SearchFilterEnum,
	val title: Int,
	val image: Int
)
