/*
 * Shows one image full screen at several zoom steps with a progress indicator, and passes a tap on
 * the image to a registered close listener. The binding is inflated once, from the constructor.
 * loadImage turns the progress on, then gives Images.loadWithListener a listener whose success or
 * error callback turns it off.
 */
package arla.activities.se.arla.android.widget.image

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout

import arla.activities.databinding.FullscreenImageViewerViewBinding
import arla.activities.se.arla.android.util.images.Images

import coil.request.ImageRequest
import coil.request.ErrorResult
import coil.request.SuccessResult

class FullscreenImageViewerView(context: Context) : RelativeLayout(context) {
    private var binding: FullscreenImageViewerViewBinding? = null
    private var closeListener: CloseListener? = null

    init {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        binding = FullscreenImageViewerViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Zoom steps of 1x, 3x and 6x are set on photoView.
        binding?.photoView?.setScaleLevels(1.0f, 3.0f, 6.0f)
        // The tap is handled on image, not photoView. Because closeListener starts as null, a tap
        // does nothing until setCloseListener has been called.
        binding?.image?.setOnClickListener {
            closeListener?.onClose()
        }
    }

    fun loadImage(identifier: String?, type: Images.Type, options: Images.Options?) {
        binding?.progress?.setLoading(true)
        // The progress indicator is cleared in onSuccess and onError.
        Images.loadWithListener(identifier, binding?.photoView, type, options, object : ImageRequest.Listener {
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                binding?.progress?.setLoading(false)
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                binding?.progress?.setLoading(false)
            }
        })
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setCloseListener(closeListener: CloseListener) {
        this.closeListener = closeListener
    }

    interface CloseListener {
        fun onClose()
    }
}
