/*
 * Base CompletableObserver that passes completion or error to the subclass hooks onFinished and
 * onFailure, but only while the Fragment or Activity given to the constructor is not gone. The
 * upstream Disposable is kept in an AtomicReference filled once in onSubscribe, so callers can
 * dispose this observer like any Disposable. On error an HTTP status from a Retrofit HttpException
 * is stored before the lifecycle check, so statusCode updates even when onFailure is skipped.
 */
package arla.activities.se.arla.android.util.rx

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.util.views.Fragments
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.util.EndConsumerHelper
import java.util.concurrent.atomic.AtomicReference
import retrofit2.HttpException

abstract class DisposableCompletableObserverWrapper : CompletableObserver, Disposable {

    private val disposable = AtomicReference<Disposable>()
    /**
     * Stays 0 unless an HttpException arrived; e.g. a 404 response leaves 404 here.
     */
    var statusCode: Int = 0

    private val observerType: RxObserverType
    private var fragment: Fragment? = null
    private var activity: FragmentActivity? = null

    constructor(fragment: Fragment?) {
        this.observerType = RxObserverType.FRAGMENT
        this.fragment = fragment
    }

    constructor(activity: FragmentActivity?) {
        this.observerType = RxObserverType.ACTIVITY
        this.activity = activity
    }

    override fun dispose() {
        DisposableHelper.dispose(disposable)
    }

    fun onSubscribed() {

    }

    override fun onSubscribe(disposable: Disposable) {
        // setOnce keeps only the first Disposable. A later one is disposed and reported as a
        // double subscription, and onSubscribed is not called again.
        if (EndConsumerHelper.setOnce(this.disposable, disposable, javaClass)) {
            onSubscribed()
        }
    }

    override fun isDisposed(): Boolean {
        // True only after dispose() has swapped in the DISPOSED marker; false before any
        // subscription.
        return disposable.get() == DisposableHelper.DISPOSED
    }

    final override fun onComplete() {
        // Skip if the fragment is gone
        if (observerType == RxObserverType.FRAGMENT &&
            Fragments.isFragmentGone(fragment)) return

        // Skip if the activity is gone
        if (observerType == RxObserverType.ACTIVITY &&
            Activities.isActivityGone(activity)) return

        onFinished()
    }

    final override fun onError(e: Throwable) {
        if (e is HttpException) {
            statusCode = e.code()
        }

        // Skip if the fragment is gone
        if (observerType == RxObserverType.FRAGMENT &&
            Fragments.isFragmentGone(fragment)) return

        // Skip if the activity is gone
        if (observerType == RxObserverType.ACTIVITY &&
            Activities.isActivityGone(activity)) return

        onFailure(e)
    }

    abstract fun onFinished()

    abstract fun onFailure(e: Throwable)
}
