/*
 * Bridges an RxJava Single into a suspending call that returns Success or Failure instead of
 * throwing.
 */
package arla.activities.se.arla.android.util.rx

import arla.activities.se.arla.android.models.Failure
import arla.activities.se.arla.android.models.ArlaResult
import arla.activities.se.arla.android.models.Success
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun <T: Any> Single<T>.awaitSingle(): ArlaResult<T, Throwable> = suspendCancellableCoroutine { continuation ->
    val disposable = subscribe(
            {
                // Results arriving after cancellation are dropped.
                if (!continuation.isCancelled)
                    continuation.resume(Success(it))
            },
            {
                if (!continuation.isCancelled)
                    continuation.resume(Failure(it))
            })

    // Cancelling the coroutine disposes the Rx subscription, so the Single's work stops too.
    continuation.invokeOnCancellation {
        disposable.dispose()
    }
}
