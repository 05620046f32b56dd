/*
 * Shows an image in a fullscreen dialog with no title bar. The dialog hosts a
 * FullscreenImageViewerView, which loads the image and closes the dialog through its close
 * listener.
 */
package arla.activities.se.arla.android.util.images

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager

import arla.activities.se.arla.android.widget.image.FullscreenImageViewerView

object FullscreenImageViewer {

    fun showFullscreenImageDialog(
        context: Context,
        identifier: String?,
        type: Images.Type,
        options: Images.Options? = null
    ) {
        val dialog = Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.window?.attributes?.windowAnimations = 2132017489
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Display cutout mode exists from API 28. Short-edges mode lets the content extend into
        // the cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog.window?.attributes?.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        val content = FullscreenImageViewerView(context)
        // A value of -1 is MATCH_PARENT for both width and height, so the viewer fills the dialog
        // window.
        dialog.addContentView(content, ViewGroup.LayoutParams(-1, -1))
        content.setCloseListener(object : FullscreenImageViewerView.CloseListener {
            override fun onClose() {
                dialog.dismiss()
            }
        })
        content.loadImage(identifier, type, options)
        dialog.show()
    }
}
