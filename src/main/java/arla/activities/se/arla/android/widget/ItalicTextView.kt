/*
 * Text view that appends one trailing space to any non-empty text and stores null for empty text,
 * so reading getText back returns the extra character.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class ItalicTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Empty text is cleared; non-empty text gets a trailing space
        if (TextUtils.isEmpty(text)) {
            super.setText(null, type)
        } else {
            super.setText("$text ", type)
        }
    }
}
