/*
 * Declares a memberless interface, giving implementers a shared type and nothing else.
 */
package arla.activities.se.arla.android.models.interfaces

interface OverviewSliderBaseItem
