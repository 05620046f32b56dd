/*
 * Memberless entry; OverviewContentBuilder adds it for the SE and DK targets.
 */
package arla.activities.se.arla.android.util.overview

class OverviewMealPlanOverviewItem : IOverviewItem
