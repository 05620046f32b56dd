/*
 * Pairs a stored discovery swipe with a list of string properties.
 */
package arla.activities.se.arla.android.models.discovery

data class DiscoverySwipeRecipe(
	val swipe: DiscoverySwipe,
	val properties: List<String>
)
