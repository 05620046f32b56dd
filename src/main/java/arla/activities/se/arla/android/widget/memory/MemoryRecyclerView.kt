/*
 * A RecyclerView that drops its adapter when detached from the window, unless clearOnDetach has
 * been set to false or the view is showing in the layout editor preview.
 */
package arla.activities.se.arla.android.widget.memory

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MemoryRecyclerView : RecyclerView {
    @JvmField
    var clearOnDetach = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setClearOnDetach(shouldClear: Boolean) {
        this.clearOnDetach = shouldClear
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!isInEditMode && clearOnDetach) {
            adapter = null
        }
    }
}
