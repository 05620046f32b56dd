/*
 * Declares the profile calls: read, update and delete the profile, and add or remove favorite
 * content. The write calls return Completable, so only success or failure reaches the caller and
 * any response body is dropped.
 */
package arla.activities.se.arla.android.network.services

import arla.activities.se.arla.android.models.sup.SUPAddFavoriteContentRequest
import arla.activities.se.arla.android.models.sup.SUPProfileResponse
import arla.activities.se.arla.android.models.sup.SUPRemoveFavoriteContentRequest
import arla.activities.se.arla.android.models.sup.SUPUpdateProfileRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface SUPService {

    @GET("profile")
    fun getProfile(): Single<SUPProfileResponse>

    @PUT("profile")
    fun updateProfile(@Body updateProfileRequest: SUPUpdateProfileRequest): Completable

    @DELETE("profile")
    fun deleteProfile(): Completable

    /**
     * The whole list goes in one request body, so several items are added in a single call.
     */
    @POST("profile/favorite-content")
    fun addFavoriteContent(@Body favoriteContentAddList: List<SUPAddFavoriteContentRequest>): Completable

    @HTTP(method = "DELETE", path = "profile/favorite-content", hasBody = true)
    fun removeFavoriteContent(@Body favoriteContentRemoveList: List<SUPRemoveFavoriteContentRequest>): Completable
}
