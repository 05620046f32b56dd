/*
 * Defines the closed set of screen views that can be reported for tracking, each carrying a list
 * of SimpleTrackingParameter values. A screen is named in one of two ways. TrackingScreenView
 * subtypes name it through an Android string resource id. DynamicScreenView names it with a String
 * given at runtime. Most fixed screens are parameterless singleton data objects, while
 * CookbookDetails and RecipeDetails build their parameter lists from constructor arguments.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.R

/**
 * Parameters are stored on the base class, so any subtype exposes them the same way. Because the
 * class is sealed, a `when` over it can be exhaustive.
 */
sealed class ScreenView(val parameters: List<SimpleTrackingParameter>) {
    /**
     * nameResource holds an R.string id, not the text itself. The empty default lets the data
     * objects below pass only that id.
     */
    sealed class TrackingScreenView(
        val nameResource: Int,
        parameters: List<SimpleTrackingParameter> = emptyList(),
    ) : ScreenView(parameters)

    /**
     * The name is taken as-is rather than through a resource. Parameters have no default, so
     * callers must pass a list even when it is empty.
     */
    class DynamicScreenView(
        val name: String,
        parameters: List<SimpleTrackingParameter>,
    ) : ScreenView(parameters)

    /**
     * Each data object is a single instance with the empty parameter list, so every report of this
     * screen carries no parameters.
     */
    data object WeeklyRocket : TrackingScreenView(R.string.tracking_screen_view_weekly_rocket)

    data object AboutScreen : TrackingScreenView(R.string.tracking_screen_view_about_screen)

    data object Article : TrackingScreenView(R.string.tracking_screen_view_article)

    data object ArticleBundle : TrackingScreenView(
        R.string.tracking_screen_view_article_bundle
    )

    data object BestRated : TrackingScreenView(R.string.tracking_screen_view_best_rated)

    data object ChooseSupplier : TrackingScreenView(
        R.string.tracking_screen_view_choose_supplier
    )

    data object ChristmasRecipes : TrackingScreenView(
        R.string.tracking_screen_view_christmas_recipes
    )

    data object DiscoverRecipe : TrackingScreenView(R.string.tracking_screen_view_discover_recipe)

    data object DiscoverRecipeMatches : TrackingScreenView(
        R.string.tracking_screen_view_discover_recipe_matches
    )

    data object EmptyFridge : TrackingScreenView(R.string.tracking_screen_view_empty_fridge)

    data object EmptyFridgeResults : TrackingScreenView(
        R.string.tracking_screen_view_empty_fridge_results
    )

    data object Favorites : TrackingScreenView(R.string.tracking_screen_view_favorites)

    data object FeaturedArticles : TrackingScreenView(
        R.string.tracking_screen_view_featured_articles
    )

    data object ForYou : TrackingScreenView(R.string.tracking_screen_view_for_you)

    data object GenericBundleOverview : TrackingScreenView(
        R.string.tracking_screen_view_generic_bundle_overview
    )

    data object LastShown : TrackingScreenView(R.string.tracking_screen_view_last_shown)

    data object WorkoutOverview : TrackingScreenView(R.string.tracking_screen_view_workout_overview)

    data object LeadFamily : TrackingScreenView(R.string.tracking_screen_view_lead_family)

    data object LowFat : TrackingScreenView(R.string.tracking_screen_view_low_fat)

    data object MealPlan : TrackingScreenView(R.string.tracking_screen_view_meal_plan)

    data object MealPlanDayActionSheet : TrackingScreenView(
        R.string.tracking_screen_view_meal_plan_day_action_sheet
    )

    data object MealPlanNoteSheet : TrackingScreenView(
        R.string.tracking_screen_view_meal_plan_note_sheet
    )

    data object MealPlanOverview : TrackingScreenView(
        R.string.tracking_screen_view_meal_plan_overview
    )

    data object MotivatedLoginCard : TrackingScreenView(
        R.string.tracking_screen_view_motivated_login_card
    )

    data object MyPage : TrackingScreenView(R.string.tracking_screen_view_my_page)

    data object Newest : TrackingScreenView(R.string.tracking_screen_view_newest)

    data object Overview : TrackingScreenView(R.string.tracking_screen_view_overview)

    data object RelatedArticles : TrackingScreenView(
        R.string.tracking_screen_view_related_articles
    )

    data object RelatedRecipes : TrackingScreenView(
        R.string.tracking_screen_view_related_recipes
    )

    data object Search : TrackingScreenView(R.string.tracking_screen_view_search)

    data object SearchOverviewArticles : TrackingScreenView(
        R.string.tracking_screen_view_search_overview_articles
    )

    data object SearchFilters : TrackingScreenView(R.string.tracking_screen_view_search_filters)

    data object SearchResults : TrackingScreenView(R.string.tracking_screen_view_search_results)

    data object ShoppingList : TrackingScreenView(R.string.tracking_screen_view_shopping_list)

    data object ShoppingListDelivery : TrackingScreenView(
        R.string.tracking_screen_view_shopping_list_delivery
    )

    data object SingleUserProfile : TrackingScreenView(
        R.string.tracking_screen_view_single_user_profile
    )

    data object Snacks : TrackingScreenView(R.string.tracking_screen_view_snacks)

    data object Theme : TrackingScreenView(R.string.tracking_screen_view_theme)

    data object TopSlider : TrackingScreenView(R.string.tracking_screen_view_top_slider)

    /**
     * This is a plain class, not a data object or data class, so two instances built with the same
     * id are not equal. For example, CookbookDetails("42") yields a parameter list of exactly one
     * Cookbook built from "42".
     */
    class CookbookDetails(cookbookId: String) : TrackingScreenView(
        R.string.tracking_screen_view_cookbook_details,
        parameters = listOf(Cookbook(cookbookId)),
    )

    /**
     * Parameters keep a fixed order, id first and then title. For example, RecipeDetails(7,
     * "Pancakes") yields RecipeId(7) followed by RecipeTitle("Pancakes"). As a plain class, equal
     * arguments still give unequal instances.
     */
    class RecipeDetails(recipeId: Long, recipeTitle: String) : TrackingScreenView(
        R.string.tracking_screen_view_recipe_details,
        parameters = listOf(
            RecipeId(recipeId),
            RecipeTitle(recipeTitle),
        ),
    )

    /**
     * The timer has its own resource id, so it is reported as a screen distinct from CookingMode
     * below.
     */
    data object CookingModeTimer : TrackingScreenView(
        R.string.tracking_screen_view_cooking_mode_timer
    )

    data object CookingMode : TrackingScreenView(R.string.tracking_screen_view_cooking_mode)
}
