/*
 * Turns incoming URIs and Intents into DeepLink values and carries them between activities under
 * one Intent extra key. Parsing enters at parseUri, which sends http(s) URIs to parseWebsite and
 * other schemes to parseCustomScheme. Both paths end in DeepLink.fromUri, which needs an id to
 * succeed. attachDeepLink copies a link from the launching activity's Intent onto a new Intent,
 * and getDeepLinkExtra reads it back. handleDeepLink opens recipe details once the recipe exists
 * locally, and removeDeepLink clears the extra.
 */
package arla.activities.se.arla.android.util.deeplinks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.firebase.FirebaseUtil

object DeepLinks {
    /**
     * Key shared by createRecipeBundle, getDeepLinkExtra, attachDeepLink and removeDeepLink for
     * the parcelled DeepLink.
     */
    private const val EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK"

    /**
     * The Bundle holds only the DeepLink extra, built as a LOCAL_DAILY_RECIPE recipe link.
     */
    fun createRecipeBundle(recipeId: Long): Bundle? {
        val args = Bundle()
        Args.putParcelable(args, EXTRA_DEEP_LINK, DeepLink.fromRecipeId(recipeId))
        return args
    }

    fun getDeepLinkExtra(intent: Intent?): DeepLink? {
        // A null intent gives null without reading any extras.
        return intent?.let { Args.getParcelable(it.extras, EXTRA_DEEP_LINK, DeepLink::class.java) }
    }

    fun handleDeepLink(context: Context?, deepLink: DeepLink, recipeDB: RecipeDB): DeepLinkHandled {
        // Without a context nothing can be shown, so the result is INVALID rather than WAITING.
        context ?: return DeepLinkHandled.INVALID
        val recipeId = deepLink.recipeId
        // Only a numeric id leads to a screen; a link with a non-numeric id falls to the else
        // branch and also returns WAITING.
        return when {
            recipeId != null -> {
                // The recipe may not be synced yet; the caller retries later.
                recipeDB.getRecipeByLegacyId(recipeId) ?: return DeepLinkHandled.WAITING
                context.showRecipeDetails(recipeId) {
                    applyOption(FromAreaOption, RecipeDetailsFragment.FromArea.DEEP_LINK)
                }
                DeepLinkHandled.HANDLED
            }
            else -> DeepLinkHandled.WAITING
        }
    }

    fun parseFromIntent(
        intent: Intent?,
        recipeDB: RecipeDB
    ): DeepLink? {
        // No override is passed, so the source comes from the URI scheme.
        val deepLink = PushNotifications.getDeepLinkUri(intent) ?: return null
        return parseUri(deepLink, recipeDB = recipeDB)
    }

    fun parseInternal(
        deepLink: Uri?,
        recipeDB: RecipeDB
    ): DeepLink? {
        deepLink ?: return null
        // Forces INTERNAL as the source, but the scheme must still match one of the known
        // prefixes.
        return parseUri(deepLink, DeepLinkSource.INTERNAL, recipeDB)
    }

    fun parseCustomScheme(
        deepLinkUri: Uri,
        deepLinkSourceOverride: DeepLinkSource?,
        recipeDB: RecipeDB
    ): DeepLink? {
        val deepLinkScheme = deepLinkUri.scheme
        if (TextUtils.isEmpty(deepLinkScheme)) return null
        val deepLinkSource = when {
            // Branches are tried in order, so a scheme matching several strings takes the first. A
            // push scheme maps to FIREBASE when Firebase is supported and to PUSHWOOSH otherwise.
            deepLinkScheme!!.startsWith(Util.getStringRes(R.string.deep_link_scheme_pushwoosh)) -> {
                if (FirebaseUtil.isSupported()) DeepLinkSource.FIREBASE else DeepLinkSource.PUSHWOOSH
            }
            // Facebook is matched by suffix, the other schemes by prefix.
            deepLinkScheme.endsWith(Util.getStringRes(R.string.deep_link_scheme_facebook)) -> DeepLinkSource.FACEBOOK
            deepLinkScheme.startsWith(Util.getStringRes(R.string.deep_link_scheme_local_daily)) -> DeepLinkSource.LOCAL_DAILY_RECIPE
            deepLinkScheme.startsWith(Util.getStringRes(R.string.app_scheme)) -> DeepLinkSource.INTERNAL
            else -> return null
        }
        val deepLinkHost = deepLinkUri.host
        if (TextUtils.isEmpty(deepLinkHost)) return null
        // The host is compared without regard to case, so "Recipe" and "recipe" give the same
        // type; an unknown host rejects the link.
        val deepLinkType = when {
            deepLinkHost.equals(Util.getStringRes(R.string.deep_link_type_meal_plan), ignoreCase = true) -> DeepLinkType.MEAL_PLAN
            deepLinkHost.equals(Util.getStringRes(R.string.deep_link_type_recipe), ignoreCase = true) -> DeepLinkType.RECIPE
            deepLinkHost.equals(Util.getStringRes(R.string.deep_link_type_article), ignoreCase = true) -> DeepLinkType.ARTICLE
            deepLinkHost.equals(Util.getStringRes(R.string.deep_link_type_article_bundle), ignoreCase = true) -> DeepLinkType.ARTICLE_BUNDLE
            deepLinkHost.equals(Util.getStringRes(R.string.deep_link_type_empty_fridge), ignoreCase = true) -> DeepLinkType.EMPTY_FRIDGE
            deepLinkHost.equals(Util.getStringRes(R.string.deep_link_type_reload), ignoreCase = true) -> DeepLinkType.RELOAD
            deepLinkHost.equals(Util.getStringRes(R.string.deep_link_type_close), ignoreCase = true) -> DeepLinkType.CLOSE
            deepLinkHost.equals(Util.getStringRes(R.string.deep_link_type_facet), ignoreCase = true) -> DeepLinkType.FACET
            else -> return null
        }
        // The override only replaces the detected source after both the scheme and the host have
        // been accepted.
        return DeepLink.fromUri(deepLinkSourceOverride ?: deepLinkSource, deepLinkType, deepLinkUri, recipeDB)
    }

    fun parseWebsite(
        deepLinkUri: Uri,
        recipeDB: RecipeDB
    ): DeepLink? {
        return when {
            // A null path, or one outside the recipe path, gives null; website links always become
            // RECIPE links with source WEBSITE.
            deepLinkUri.path?.startsWith(Util.getStringRes(R.string.deep_link_website_path_recipe)) == true -> {
                DeepLink.fromUri(DeepLinkSource.WEBSITE, DeepLinkType.RECIPE, deepLinkUri, recipeDB)
            }
            else -> null
        }
    }

    fun parseUri(
        deepLinkUri: Uri,
        deepLinkSourceOverride: DeepLinkSource? = null,
        recipeDB: RecipeDB
    ): DeepLink? {
        // The match is exact and case-sensitive, so only lowercase http and https reach
        // parseWebsite.
        return when (deepLinkUri.scheme) {
            "https", "http" -> parseWebsite(deepLinkUri, recipeDB)
            else -> parseCustomScheme(deepLinkUri, deepLinkSourceOverride, recipeDB)
        }
    }

    // A deep link already stored as an extra takes precedence over one parsed from the push payload.
    fun attachDeepLink(activity: Activity, intent: Intent, recipeDB: RecipeDB): Intent {
        parseFromIntent(activity.intent, recipeDB)?.let {
            Args.putParcelableExtra(intent, EXTRA_DEEP_LINK, it)
        }
        // Writing second under the same key overwrites any link that was parsed from the push
        // payload.
        getDeepLinkExtra(activity.intent)?.let {
            Args.putParcelableExtra(intent, EXTRA_DEEP_LINK, it)
        }
        return intent
    }

    fun removeDeepLink(intent: Intent?) {
        // A null intent is ignored.
        intent ?: return
        intent.removeExtra(EXTRA_DEEP_LINK)
    }
}
