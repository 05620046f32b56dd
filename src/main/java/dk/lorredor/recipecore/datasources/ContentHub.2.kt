package dk.lorredor.recipecore.datasources

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Query
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

private val retryDelay: Duration = 200.milliseconds

suspend fun <Data: Query.Data> ApolloCall<Data>.fetchWithRetry(): Data? =
    fetchWithRetryCoroutine()


// Tries the call up to five times, waiting a little longer after each failure.
suspend fun <Data: Query.Data> ApolloCall<Data>.fetchWithRetryCoroutine(): Data? {
    for (attempt in 0..4) {
        try {
            return this.execute().dataOrThrow()
        } catch (e: Exception) {
            // Failed attempt; retry after the delay below
        }
        // Waits 200, 400, 600, 800, then 1000 ms, even after the final failure, so giving up costs
        // three seconds of delay.
        delay(retryDelay * (attempt + 1))
    }

    // Null only after all five attempts threw.
    return null
}
