/*
 * Wraps an Android drawable resource id as an ArlaImageResource whose Coil image request loads
 * that id as its data.
 */
package dk.lorredor.components

import android.content.Context
import coil.request.ImageRequest

internal data class DrawableImageResource(val resourceId: Int) :
    ArlaImageResource() {

    override fun buildRequest(context: Context): ImageRequest.Builder {
        return ImageRequest.Builder(context)
            .data(resourceId)
    }
}
