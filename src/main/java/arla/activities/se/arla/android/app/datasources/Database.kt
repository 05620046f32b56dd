/*
 * Gives each operation its own Realm from the factory and closes it afterwards. Counts and
 * one-shot reads suspend on the injected dispatcher until one result arrives. Streaming reads
 * return flows that close their Realm when collection ends. Writes run as async transactions whose
 * callbacks close the Realm, and `write` resumes its caller with the result or the error.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.util.log.Log
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.kotlin.toFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class Database(
    private val dispatcher: CoroutineDispatcher,
    private val realmFactory: () -> Realm,
) {

    /**
     * Returns before the transaction runs. Both the success and error callbacks close the Realm,
     * and errors never reach the caller.
     */
    fun transact(action: (realm: Realm) -> Unit) {
        realmFactory().run {
            executeTransactionAsync(
                { r -> action(r) },
                { close() },
                { close() }
            )
        }
    }

    internal suspend fun count(query: (Realm) -> RealmQuery<*>): Long = withContext(dispatcher) {
        realmFactory().use { realm ->
            query(realm).count()
        }
    }

    internal fun read(query: (Realm) -> RealmQuery<RealmModel>): Flow<RealmModel> = flow {
        realmFactory().run {
            // The async lookup emits only once it has an object, and nulls are filtered out, so a
            // query with no match emits nothing.
            val flow = query(this).findFirstAsync().toFlow()
                .filterNotNull()
                .onCompletion { close() }
            emitAll(flow)
        }
    }

    fun <T : RealmModel> readAll(query: Realm.() -> RealmQuery<T>): Flow<RealmResults<T>> = flow {
            realmFactory().run {
                val results = query(this).findAllAsync()
                // The Realm stays open while the flow is collected, and onCompletion closes it on
                // normal completion, failure or cancellation.
                emitAll(results.toFlow().onCompletion { close() })
            }
        }.flowOn(dispatcher)

    suspend fun <T, R> readAllOnce(
        query: Query<T>,
        transform: suspend (RealmResults<T>) -> R
    ): R where T : RealmModel = withContext(dispatcher) {
        realmFactory().run {
            try {
                val results = query.query(this).findAllAsync()
                // first() takes the first results set, transforms it and cancels the flow, while
                // finally closes the Realm even if transform throws.
                results.toFlow()
                    .map { transform(it) }
                    .first()
            } finally {
                close()
            }
        }
    }

    internal suspend fun readFirstOnce(query: (Realm) -> RealmQuery<RealmModel>): RealmModel? = withContext(dispatcher) {
        val realm = realmFactory()
        try {
            query(realm).findFirstAsync()
                .toFlow()
                .first()
        } finally {
            realm.close()
        }
    }

    suspend fun <R> write(action: Realm.(realm: Realm) -> R): R = withContext(dispatcher) {
        realmFactory().run {
            suspendCoroutine { cont ->
                var result: R? = null
                executeTransactionAsync(
                    onTransactionStart@{ realmWriteInstance ->
                        result = realmWriteInstance.action(realmWriteInstance)
                    },
                    onTransactionSuccess@{
                        close()
                        // Any null result, including null returned for a nullable R, fails the
                        // call with NullPointerException.
                        if (result == null) cont.resumeWithException(NullPointerException("Missing action result"))
                        else cont.resume(result!!)
                    },
                    onTransactionError@{ throwable ->
                        Log.debug("Database", "Error writing to database", throwable)
                        close()
                        cont.resumeWithException(throwable)
                    }
                )
            }
        }
    }

    /**
     * As a fun interface it lets readAllOnce callers pass a lambda that builds the query on the
     * Realm readAllOnce opens.
     */
    fun interface Query<T : RealmModel> {
        fun query(realm: Realm): RealmQuery<T>
    }
}
