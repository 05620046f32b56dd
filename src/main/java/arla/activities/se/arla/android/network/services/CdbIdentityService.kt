/*
 * Requests a token from the identity server as a form-encoded POST, sending grant type, client id,
 * client secret and scope as form fields and parsing the reply into CdbAccessToken, the type
 * CDBData keeps.
 */
package arla.activities.se.arla.android.network.services

import arla.activities.se.arla.android.models.cdb.CdbAccessToken
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CdbIdentityService {

    @POST("identity-server/connect/token")
    @FormUrlEncoded
    fun requestToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String
    ): Single<CdbAccessToken>
}
