/*
 * Builds the values that sign recipe database requests: client credentials from string resources,
 * the current time in whole seconds, and a hash from Cryptography.sha1Hex.
 */
package arla.activities.se.arla.android.network.rdb

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.util.Cryptography
import arla.activities.se.arla.android.util.Util
import okhttp3.HttpUrl

object RDBData {

    val clientId: String
        get() = Util.getStringRes(R.string.rdb_client_id)

    val clientSecret: String
        get() = Util.getStringRes(R.string.rdb_client_secret)

    val timestampSeconds: Long
        get() = System.currentTimeMillis() / 1000

    fun signRequest(fullUrl: HttpUrl, timestamp: Long): String {
        val clientId = clientId
        val clientSecret = clientSecret
        val endUrl = fullUrl.encodedPath
        // The payload is secret:id:timestamp:path, and the path gains a trailing slash when
        // missing, so /recipes and /recipes/ sign alike; the query string is never included.
        val urlEndingWithSlash = if (endUrl.endsWith("/")) endUrl else "$endUrl/"
        val payload = "$clientSecret:$clientId:$timestamp:$urlEndingWithSlash"
        return Cryptography.sha1Hex(payload)
    }
}
