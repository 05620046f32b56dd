/*
 * A data-free IOverviewItem singleton; all uses share this one instance.
 */
package arla.activities.se.arla.android.util.overview

object OverviewNewestItem : IOverviewItem
