/*
 * Fetches the coupon list with a GET to ".", which resolves against the Retrofit base URL, so the
 * whole coupon address lives in that base URL.
 */
package arla.activities.se.arla.android.network.services

import arla.activities.se.arla.android.models.coupons.CouponListWrapper
import io.reactivex.rxjava3.core.Single
import javax.annotation.CheckReturnValue
import retrofit2.http.GET

interface CouponsService {

    @CheckReturnValue
    @GET(".")
    fun getCoupons(): Single<CouponListWrapper>
}
