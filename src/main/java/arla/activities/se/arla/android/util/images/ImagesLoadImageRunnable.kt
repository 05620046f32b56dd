/*
 * Resolves the image URL for its type and starts the load once the view has been laid out. Until
 * then it reposts itself on the view every 100 ms.
 */
package arla.activities.se.arla.android.util.images

import android.widget.ImageView

import coil.request.ImageRequest

class ImagesLoadImageRunnable(
    val type: Images.Type,
    val identifier: String,
    val view: ImageView,
    val options: Images.Options?,
    val listener: ImageRequest.Listener?
) :
    Runnable {
    override fun run() {
        // CDB and CDB_ORIGINAL differ only in the boolean passed to resolveCdbUrl. DEFAULT uses
        // the identifier itself as the URL.
        val url = when (type) {
            Images.Type.RDB -> Images.resolveRdbUrl(identifier, view)
            Images.Type.CDB -> Images.resolveCdbUrl(identifier, view, true)
            Images.Type.CDB_ORIGINAL -> Images.resolveCdbUrl(identifier, view, false)
            Images.Type.NONE -> Images.resolveNoneUrl(identifier)
            Images.Type.DEFAULT -> identifier
        }
        // A null or empty URL ends the run without loading or retrying.
        if (url?.isNotEmpty() == true) {
            if (Images.isViewLaidOut(view)) {
                Images.startLoad(url, this.view, this.options, this.listener)
            } else {
                // Retry until the view has been laid out
                this.view.postDelayed(this, 100L)
            }
        }
    }
}
