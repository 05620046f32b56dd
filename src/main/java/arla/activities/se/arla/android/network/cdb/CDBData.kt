/*
 * Holds the content database access token in memory, mirrored to file storage through Files, and
 * picks between staging and production settings. Every environment getter reads isProduction on
 * each access, so a new choice through setBackendId applies to the next read. Until
 * loadAccessToken or setAccessToken supplies a token, authorizationHeader carries an empty
 * credential.
 */
package arla.activities.se.arla.android.network.cdb

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.models.cdb.CdbAccessToken
import arla.activities.se.arla.android.network.Backend
import arla.activities.se.arla.android.util.AppConfig
import arla.activities.se.arla.android.util.BuildType
import arla.activities.se.arla.android.util.Files
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.user.SharedPrefs

object CDBData {

    private var accessToken: CdbAccessToken? = null

    fun clearAccessToken() {
        accessToken = null
        Files.deleteCdbAccessToken()
    }

    /**
     * With no token this yields "Bearer " with nothing after it, so requests still get the header
     * but no credential.
     */
    val authorizationHeader: String
        get() = "Bearer ${accessToken?.getAccessToken() ?: ""}"

    fun getAccessToken() = accessToken

    val backend: Backend
        get() = if (isProduction) Backend.CDB else Backend.CDB_STAGING

    /**
     * Follows isProduction: 1 for production and 0 for staging, the same ids that setBackendId
     * stores.
     */
    val backendIndex: Int
        get() = if (isProduction) 1 else 0

    val environmentName: String
        get() = Util.getStringRes(if (isProduction) R.string.cdb_prod_name else R.string.cdb_staging_name)

    val environmentDescription: String
        get() = Util.getStringRes(if (isProduction) R.string.cdb_prod_description else R.string.cdb_staging_description)

    val clientId: String
        get() = Util.getStringRes(R.string.cdb_client_id)

    val identityBackend: Backend
        get() = if (isProduction) Backend.CDB_IDENTITY else Backend.CDB_IDENTITY_STAGING

    val identityName: String
        get() = Util.getStringRes(if (isProduction) R.string.cdb_identity_prod_name else R.string.cdb_identity_staging_name)

    val identityDescription: String
        get() = Util.getStringRes(R.string.cdb_identity_description)

    val identityHint: String
        get() = Util.getStringRes(if (isProduction) R.string.cdb_identity_prod_hint else R.string.cdb_identity_staging_hint)

    /**
     * An expired stored token is ignored and the in-memory token keeps its current value.
     */
    fun loadAccessToken() {
        Files.readCdbAccessToken()?.let {
            if (!it.isExpired()) accessToken = it
        }
    }

    /**
     * Memory and storage are written together so a later loadAccessToken restores this token.
     */
    fun setAccessToken(cdbAccessToken: CdbAccessToken) {
        accessToken = cdbAccessToken
        Files.writeCdbAccessToken(cdbAccessToken)
    }

    fun setBackendId(backendId: Int) {
        SharedPrefs.getInstance().setCdbChosenBackendId(backendId)
    }

    // An explicitly chosen backend (0 = staging, 1 = production) wins over the build type
    val isProduction: Boolean
        get() {
            // Any other stored value falls through to the build type, so a release build uses
            // production.
            when (SharedPrefs.getInstance().cdbChosenBackendId) {
                0 -> return false
                1 -> return true
            }
            return when (AppConfig.getBuildType()) {

                BuildType.RELEASE -> true
                else -> false
            }
        }
}
