/*
 * Mutable counters for total, visible and selected items, each starting at zero.
 */
package arla.activities.se.arla.android.models.cdb.local

class GenericBundleOverviewHeader {
	var totalCount = 0
	var visibleCount = 0
	var selectedCount = 0
}
