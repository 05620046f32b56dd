/*
 * Loads images into ImageViews with Coil, from an identifier or from a drawable resource. Each
 * load first clears its view, cancelling the view's pending request and blanking it. It then hands
 * identifier, type, options and listener to ImagesLoadImageRunnable, run at once on the calling
 * thread. The resolve functions turn a relative identifier into a URL under the images_base_url
 * string and may append the view's size. startLoad builds and enqueues the actual Coil request.
 */
package arla.activities.se.arla.android.util.images

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.Util
import coil.dispose
import coil.imageLoader
import coil.load
import coil.request.ImageRequest

/**
 * Image loading through Coil. An image is named by a URL; a relative one is resolved against the
 * image host setting. RDB and CDB images are asked for in the size of their view, so their load
 * waits until the view is laid out.
 */
object Images {

    /**
     * Returns the object itself; from Java this reads as Images.getInstance().
     */
    val instance: Images get() = this

    enum class Type {
        RDB, CDB, CDB_ORIGINAL, NONE, DEFAULT;

        companion object {
            /** An absolute URL loads as it is; a relative one is resolved against the image host. */
            @JvmStatic
            fun fromUrl(url: String?) = if (url?.startsWith("http") == true) DEFAULT else NONE

            @JvmStatic
            fun forImage(image: String?) = fromUrl(image)
        }
    }

    enum class Format(val config: Bitmap.Config) { ARGB_8888(Bitmap.Config.ARGB_8888), RGB_565(Bitmap.Config.RGB_565) }

    class Options {
        var format: Format? = null
            private set

        fun format(format: Format) = apply { this.format = format }

        companion object {
            fun builder() = Options()
        }
    }

    /**
     * The "http" prefix also matches "https". Otherwise both sides are trimmed so exactly one
     * slash joins them: base "img/" and "/a.jpg" give "img/a.jpg".
     */
    fun resolveNoneUrl(identifier: String): String =
        if (identifier.startsWith("http")) identifier
        else Util.getStringRes(R.string.images_base_url).trimEnd('/') + "/" + identifier.trimStart('/')

    fun resolveRdbUrl(identifier: String, view: ImageView) = sized(resolveNoneUrl(identifier), view)

    fun resolveCdbUrl(identifier: String, view: ImageView, scaled: Boolean) =
        if (scaled) sized(resolveNoneUrl(identifier), view) else resolveNoneUrl(identifier)

    /**
     * The size is read when this is called; before layout both are 0, giving width=0&height=0.
     */
    private fun sized(url: String, view: ImageView) = Uri.parse(url).buildUpon()
        .appendQueryParameter("width", view.width.toString())
        .appendQueryParameter("height", view.height.toString())
        .build().toString()

    fun isViewLaidOut(view: ImageView) = view.width > 0 && view.height > 0

    fun startLoad(url: String, view: ImageView, options: Options?, listener: ImageRequest.Listener?) {
        val request = ImageRequest.Builder(view.context).data(url).target(view).listener(listener)
        // A bitmap config is set only when a format was chosen; otherwise Coil's default applies.
        options?.format?.let { request.bitmapConfig(it.config) }
        view.context.imageLoader.enqueue(request.build())
    }

    fun loadWithListener(identifier: String?, view: ImageView?, type: Type, options: Options?, listener: ImageRequest.Listener?) {
        view ?: return
        // Clearing comes before the empty check, so a null or empty identifier leaves the view
        // blank instead of showing its previous image.
        clear(view)
        if (identifier.isNullOrEmpty()) return
        ImagesLoadImageRunnable(type, identifier, view, options, listener).run()
    }

    @JvmOverloads
    fun load(identifier: String?, view: ImageView?, type: Type, options: Options? = null) =
        loadWithListener(identifier, view, type, options, null)

    fun loadImage(identifier: String?, view: ImageView?, type: Type) = load(identifier, view, type)

    fun loadInto(identifier: String?, view: ImageView?, type: Type) = load(identifier, view, type)

    fun loadImage(@DrawableRes resId: Int, view: ImageView?) {
        view ?: return
        clear(view)
        // A resId of 0 names no drawable, so the view simply stays cleared.
        if (resId != 0) view.load(resId)
    }

    fun loadInto(@DrawableRes resId: Int, view: ImageView?) = loadImage(resId, view)

    fun clear(view: ImageView?) {
        // Cancels any Coil request bound to the view, so a late result cannot overwrite what is
        // loaded next.
        view?.dispose()
        view?.setImageDrawable(null)
    }

    fun clearImage(view: ImageView?) = clear(view)

    /** Empties the memory and disk caches. */
    fun clear() {
        val loader = App.getAppInstance().imageLoader
        loader.memoryCache?.clear()
        loader.diskCache?.clear()
    }
}
