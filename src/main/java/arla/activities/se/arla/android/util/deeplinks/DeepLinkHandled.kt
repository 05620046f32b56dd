/*
 * Three outcomes of deep link handling, as plain enum constants without data.
 */
package arla.activities.se.arla.android.util.deeplinks

enum class DeepLinkHandled { HANDLED, WAITING, INVALID }
