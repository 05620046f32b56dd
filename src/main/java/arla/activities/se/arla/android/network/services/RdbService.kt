/*
 * Declares the recipe database calls: weekly menu, most-rated and best-rated recipe lists, and
 * posting a rating. Limits such as 7 days, 25 hits and at least 4 ratings are fixed in the paths,
 * so changing them means editing the annotations.
 */
package arla.activities.se.arla.android.network.services

import arla.activities.se.arla.android.models.menus.WeeklyMenuDataOuterWrapper
import arla.activities.se.arla.android.models.ratings.AverageRecipeRating
import arla.activities.se.arla.android.models.toplists.BestRated
import arla.activities.se.arla.android.models.toplists.WeeklyMostRated
import io.reactivex.rxjava3.core.Single
import javax.annotation.CheckReturnValue
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RdbService {

    /**
     * The compressed JSON format is requested through query parameters written directly into the
     * path.
     */
    @CheckReturnValue
    @GET("mobileapp/weeklymenu/?useCompressedResponse=true&format=json")
    fun getWeeklyMenu(): Single<WeeklyMenuDataOuterWrapper>

    @CheckReturnValue
    @GET("reciperating/getmostratedrecipeids/days/7/maxHits/25")
    fun getMostRatedRecipeIds(): Single<List<WeeklyMostRated>>

    @CheckReturnValue
    @GET("reciperating/bestratedrecipes/maxHits/25/minCount/4")
    fun getBestRatedRecipes(): Single<List<BestRated>>

    /**
     * Rating 5 for recipe 42 posts to reciperating/recipe/42/rating/5/, keeping the trailing
     * slash, and the reply is parsed as an AverageRecipeRating.
     */
    @CheckReturnValue
    @POST("reciperating/recipe/{recipeId}/rating/{rating}/")
    fun rateRecipe(
        @Path("recipeId") recipeId: Long,
        @Path("rating") rating: Int
    ): Single<AverageRecipeRating>

    companion object {

    }
}
