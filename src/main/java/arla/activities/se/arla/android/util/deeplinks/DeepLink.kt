/*
 * Holds a parsed deep link as a Parcelable value (source, type and raw id string) so it can travel
 * in Intent extras and Bundles. The companion builds instances either from a URI, through
 * extractRecipeId, or from a known recipe id. fromUri returns null when no id can be found, so
 * every link it creates carries a non-null rawId. recipeId turns that string into a Long only when
 * it is numeric.
 */
package arla.activities.se.arla.android.util.deeplinks

import android.net.Uri
import android.os.Parcelable
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Util
import kotlinx.parcelize.Parcelize

@Parcelize
class DeepLink(val source: DeepLinkSource, val type: DeepLinkType, val rawId: String?) : Parcelable {

    /**
     * Null when rawId is null or not a decimal number; "123" gives 123, "abc" gives null.
     */
    val recipeId: Long?
        get() = rawId?.toLongOrNull()

    companion object {
        fun fromUri(deepLinkSource: DeepLinkSource, deepLinkType: DeepLinkType, deepLink: Uri, recipeDB: RecipeDB): DeepLink? {
            val rawId = extractRecipeId(deepLink, deepLinkType, recipeDB)
            // A URI without an id yields no link at all, whatever its type.
            return if (rawId != null) DeepLink(deepLinkSource, deepLinkType, rawId) else null
        }

        // Never returns null despite the nullable type; the link is tagged as a local daily
        // recipe.
        fun fromRecipeId(recipeId: Long): DeepLink? {
            return DeepLink(DeepLinkSource.LOCAL_DAILY_RECIPE, DeepLinkType.RECIPE, recipeId.toString())
        }

        // Prefers the id query parameter; recipe links fall back to looking up the slug in the last path segment.
        fun extractRecipeId(deepLinkUri: Uri, deepLinkType: DeepLinkType, recipeDB: RecipeDB): String? {
            var result: String? = null
            val queryParameterKey = Util.getStringRes(R.string.deep_link_param_id)
            // The id parameter is used for every link type, not only recipes.
            val queryParameterId = deepLinkUri.getQueryParameter(queryParameterKey)
            if (queryParameterId != null) {
                result = queryParameterId
            } else if (deepLinkType == DeepLinkType.RECIPE) {
                val recipeSlug = deepLinkUri.lastPathSegment
                if (recipeSlug != null) {
                    // If no recipe has this slug, or its legacyId is null, result stays null.
                    val idFromRecipe = recipeDB.getRecipeBySlug(recipeSlug)?.legacyId
                    if (idFromRecipe != null) {
                        result = idFromRecipe.toString()
                    }
                }
            }
            return result
        }
    }

}
