/*
 * The two kinds of click a list item can report.
 */
package arla.activities.se.arla.android.util.recyclerview

enum class ClickType { PRIMARY, SECONDARY }
