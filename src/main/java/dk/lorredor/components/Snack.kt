package dk.lorredor.components

import android.os.SystemClock
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/**
 * Represents a displayable snackbar.
 */
@Stable
class Snack<T : Any>(
    message: T,
) {
    /** Timestamp this snack was created, in milliseconds since boot. */
    val creationTime: Long = SystemClock.elapsedRealtime()

    /** The message of the snack. */
    val message: T = message

    /**
     * Compose state, so reading visibility during composition recomposes when showIfNeeded flips
     * it.
     */
    private val visible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Serializes showIfNeeded so the visibility check and set run as one step and concurrent
     * callers get a single true.
     */
    private val mutex = MutatorMutex()

    private var isVisible: Boolean
        get() = visible.value
        set(value) {
            visible.value = value
        }

    /**
     * Ensures the snack has been shown.
     * @return Whether the snack was shown as a result of this call.
     */
    suspend fun showIfNeeded(): Boolean =
        mutex.mutate {
            // Nothing here resets visibility, so every call after the first success returns false.
            if (isVisible) {
                false
            } else {
                isVisible = true
                true
            }
        }
}
