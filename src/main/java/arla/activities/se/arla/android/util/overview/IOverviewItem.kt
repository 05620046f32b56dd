/*
 * Marker interface with no members, implemented by every entry that OverviewContentBuilder puts in
 * its list.
 */
package arla.activities.se.arla.android.util.overview

interface IOverviewItem
