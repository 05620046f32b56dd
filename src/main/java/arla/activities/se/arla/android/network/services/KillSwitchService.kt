/*
 * Posts a KillSwitchRequest to a relative path chosen by the caller and returns the parsed
 * KillSwitchResponse, so one interface serves whichever endpoint the caller names.
 */
package arla.activities.se.arla.android.network.services

import arla.activities.se.arla.android.models.kill_switch.KillSwitchRequest
import arla.activities.se.arla.android.models.kill_switch.KillSwitchResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface KillSwitchService {

    @POST("{path}")
    fun sendKillSwitchRequest(
            @Path("path") path: String,
            @Body killSwitchRequest: KillSwitchRequest
    ): Single<KillSwitchResponse>
}
