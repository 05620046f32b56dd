/*
 * Two kinds of article bundle overview: workout or generic.
 */
package arla.activities.se.arla.android.models.cdb.local

enum class ArticleBundleOverviewType { WORKOUT, GENERIC }
