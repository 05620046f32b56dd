/*
 * Hilt module that supplies three qualified CoroutineDispatcher bindings: a dedicated database
 * thread, Dispatchers.IO and Dispatchers.Main.
 */
package arla.activities.se.arla.android.app.datasources

import android.os.Handler
import android.os.HandlerThread
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher

@InstallIn(SingletonComponent::class)
@Module
object DispatcherModule {

    /**
     * Unscoped, so each injection starts a new HandlerThread named DBThread; coroutines dispatched
     * here run one at a time on that thread's looper. The thread must be started before its looper
     * is read.
     */
    @Provides
    @DBDispatcher
    fun provideDbDispatcher(): CoroutineDispatcher =
        HandlerThread(DB_THREAD_NAME).apply { start() }.looper.let { Handler(it).asCoroutineDispatcher() }

    @Provides
    @IODispatcher
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    private const val DB_THREAD_NAME = "DBThread"
}
