/*
 * Sealed base that lets each image source build its own Coil request.
 */
package dk.lorredor.components

import android.content.Context
import androidx.compose.runtime.Immutable
import coil.request.ImageRequest

@Immutable
sealed class ArlaImageResource {
    internal abstract fun buildRequest(context: Context): ImageRequest.Builder
}
