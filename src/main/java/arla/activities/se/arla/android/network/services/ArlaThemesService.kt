/*
 * Declares a Retrofit GET of promoted-products that returns the promoted product ids as a list of
 * Long in a single emission.
 */
package arla.activities.se.arla.android.network.services

import io.reactivex.rxjava3.core.Single
import javax.annotation.CheckReturnValue
import retrofit2.http.GET

interface ArlaThemesService {

    @CheckReturnValue
    @GET("promoted-products")
    fun getPromotedProductIds(): Single<List<Long>>
}
