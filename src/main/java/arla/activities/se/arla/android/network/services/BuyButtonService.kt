/*
 * Declares the Retrofit calls for baskets: posting a pick request for one vendor, and fetching
 * baskets for a set of recipes.
 */
package arla.activities.se.arla.android.network.services

import arla.activities.se.arla.android.models.bb.Basket
import arla.activities.se.arla.android.models.bb.PickBasketRequest
import arla.activities.se.arla.android.models.bb.PickBasketResponse
import io.reactivex.rxjava3.core.Single
import javax.annotation.CheckReturnValue
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BuyButtonService {

    /**
     * The vendor name fills the path, so "shop" posts to baskets/shop.
     */
    @CheckReturnValue
    @POST("baskets/{vendorName}")
    fun pickBasket(@Path("vendorName") vendorName: String, @Body pickBasketRequest: PickBasketRequest): Single<PickBasketResponse>

    /**
     * Retrofit repeats the query for each id, so ids 1 and 2 give baskets?recipes=1&recipes=2.
     */
    @CheckReturnValue
    @GET("baskets")
    fun getBaskets(@Query("recipes") recipeIds: List<Long>): Single<List<Basket>>
}
