/*
 * Immutable bundle header with optional texts and image URL, a tag list and an optional color
 * override.
 */
package arla.activities.se.arla.android.models.cdb.local

data class ArticleBundleHeader(
	val title: String?,
	val subtitle: String?,
	val backgroundImageUrl: String?,
	val appTags: List<String>,
	val tagBackgroundColorOverride: Int?
)
