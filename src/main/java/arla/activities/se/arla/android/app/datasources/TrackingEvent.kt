/*
 * Describes each analytics event as a string-resource name plus an ordered list of parameters.
 * Each subclass wraps its constructor values in parameter types such as RecipeId, RecipeTitle or a
 * BlockType and passes them to the base vararg. Events that never carry values are data objects,
 * so one shared instance serves every send.
 */
package arla.activities.se.arla.android.app.datasources

import androidx.annotation.StringRes
import arla.activities.se.arla.android.R

/** An analytics event: its name resource and the parameters sent with it. */
sealed class TrackingEvent(@StringRes val nameResource: Int, vararg parameters: TrackingParameter) {
    /**
     * The vararg array is copied into a list once, at construction, so the parameter order is
     * exactly the order each subclass gives in its super call.
     */
    val parameters: List<TrackingParameter> = parameters.toList()

    class ContentRead(percent: PercentScrolled) : TrackingEvent(R.string.tracking_event_content_read, percent)
    class AddToFavourites(recipeId: Long, recipeName: String, blockType: BlockType) :
        TrackingEvent(R.string.tracking_event_add_to_favourites, RecipeId(recipeId), RecipeTitle(recipeName), blockType)
    class AddToShoppingList(recipeId: Long, recipeName: String, blockType: BlockType) :
        TrackingEvent(R.string.tracking_event_add_to_shopping_list, RecipeId(recipeId), RecipeTitle(recipeName), blockType)
    /**
     * The open flag is sent as its string form, "true" or "false", wrapped in CookingModeToggle.
     */
    class CookingModeOpenClose(recipeName: String, open: Boolean) :
        TrackingEvent(R.string.tracking_event_cooking_mode, RecipeTitle(recipeName), CookingModeToggle(open.toString()))
    /**
     * The category arrives as a string resource id rather than text, and CategoryTitle holds that
     * id; the dislike event below uses the same shape.
     */
    class DiscoverRecipeLike(recipeId: Long, recipeName: String, @StringRes category: Int, wasRecommended: Boolean) :
        TrackingEvent(R.string.tracking_event_discover_like, RecipeId(recipeId), RecipeTitle(recipeName), CategoryTitle(category), WasRecommended(wasRecommended))
    class DiscoverRecipeDislike(recipeId: Long, recipeName: String, @StringRes category: Int, wasRecommended: Boolean) :
        TrackingEvent(R.string.tracking_event_discover_dislike, RecipeId(recipeId), RecipeTitle(recipeName), CategoryTitle(category), WasRecommended(wasRecommended))
    class IngredientCheck(recipeId: Long, recipeName: String, ingredientName: String) :
        TrackingEvent(R.string.tracking_event_ingredient_check, RecipeId(recipeId), RecipeTitle(recipeName), IngredientName(ingredientName))
    class Login(userId: String?) : TrackingEvent(R.string.tracking_event_login)
    class MatchCounterPressed(count: Int) : TrackingEvent(R.string.tracking_event_match_counter, MatchCount(count))
    data object MotivatedLoginCardLoginTapped : TrackingEvent(R.string.tracking_event_motivated_login_card_login)
    data object MotivatedLoginUnlockCookbooksShown : TrackingEvent(R.string.tracking_event_motivated_login_cookbooks_shown)
    data object MotivatedLoginUnlockCookbooksTapped : TrackingEvent(R.string.tracking_event_motivated_login_cookbooks_tapped)
    /**
     * The rating is passed on as a string, unchanged.
     */
    class RateRecipe(rating: String) : TrackingEvent(R.string.tracking_event_rate_recipe, Rating(rating))
    class RecipeViewIngredients(recipeId: Long, recipeName: String) :
        TrackingEvent(R.string.tracking_event_view_ingredients, RecipeId(recipeId), RecipeTitle(recipeName))
    class RecipeViewInstructions(recipeId: Long, recipeName: String) :
        TrackingEvent(R.string.tracking_event_view_instructions, RecipeId(recipeId), RecipeTitle(recipeName))
    class Share(recipeId: Long, recipeName: String) : TrackingEvent(R.string.tracking_event_share, RecipeId(recipeId), RecipeTitle(recipeName))
}
