/*
 * Wraps another Flow so it can be collected normally or watched through a callback. Both paths
 * read delegate, so it must be set first. watch collects on a fresh main scope, and the returned
 * handle cancels that scope.
 */
package dk.lorredor.recipecore.datasources

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CFlow<T> : Flow<T> {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var delegate: Flow<T>

    override suspend fun collect(collector: FlowCollector<T>) = delegate.collect(collector)

    // Passes every emitted value to the given callback.
    fun watch(block: (T) -> Unit): Closeable {
        // Each watch call gets its own scope, so closing one handle leaves other watchers running.
        val scope = MainScope()
        onEach { block(it) }.launchIn(scope)
        return object : Closeable {
            override fun close() {
                scope.cancel()
            }
        }
    }
}
