/*
 * Stateless IOverviewItem singleton; identity comparison is enough to recognise this item.
 */
package arla.activities.se.arla.android.util.overview

object OverviewFavoritesItem : IOverviewItem
