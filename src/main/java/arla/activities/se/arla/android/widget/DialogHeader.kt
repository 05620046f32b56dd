/*
 * Dialog header with a title and a close icon, both set from XML attributes at inflation and
 * changeable later through the setters.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import arla.activities.R
import arla.activities.databinding.DialogHeaderBinding

class DialogHeader(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var binding: DialogHeaderBinding? = null

    init {
        bindHeader(context, attrs)
    }

    private fun bindHeader(context: Context, attrs: AttributeSet?) {
        binding = DialogHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        // Without attributes, no title is set and the close icon keeps its layout default.
        if (attrs != null) {
            val attributeArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.DialogHeader
            )

            setHeaderText(attributeArray.getString(R.styleable.DialogHeader_titleText))

            // The close icon is shown unless the layout sets showCloseIcon to false.
            updateCloseVisibility(attributeArray.getBoolean(R.styleable.DialogHeader_showCloseIcon, true))

            // Recycled only after both values have been read.
            attributeArray.recycle()
        }
    }

    fun updateCloseVisibility(showClose: Boolean) {
        binding?.iconView?.visibility = if (showClose) VISIBLE else GONE
    }

    fun setHeaderText(header: String?) {
        binding?.titleText?.text = header
    }

    fun setOnCloseClickListener(onClickListener: View.OnClickListener) {
        binding?.iconView?.setOnClickListener(onClickListener)
    }

    fun setHeaderText(@StringRes headerStringRes: Int) {
        // A resource id of 0 clears the title instead of being looked up.
        if (headerStringRes != 0) {
            binding?.titleText?.setText(headerStringRes)
        } else {
            binding?.titleText?.text = null
        }
    }
}
