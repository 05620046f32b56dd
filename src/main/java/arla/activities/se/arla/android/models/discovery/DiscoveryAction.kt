/*
 * The two actions on a discovery item: like or dislike.
 */
package arla.activities.se.arla.android.models.discovery

enum class DiscoveryAction { Like, Dislike }
