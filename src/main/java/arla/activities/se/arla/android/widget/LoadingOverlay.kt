/*
 * Loading overlay that inflates overlay_loading into itself and swallows touches. attachToActivity
 * adds it on top of an activity's content view, and callers keep the returned instance and call
 * removeFromParent to dismiss it.
 */
package arla.activities.se.arla.android.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.util.views.Activities

class LoadingOverlay(context: Context) : RelativeLayout(context) {

    init {
        inflateLayout(context)
    }

    fun removeFromParent() {
        val parent = parent
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
    }

    private fun inflateLayout(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.overlay_loading, this, true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stop touches from propagating to the activity
        return true
    }

    companion object {
        /**
         * Returns null for a null or finished activity. If the content root is missing, the
         * overlay is still returned but never attached, and removeFromParent on it then does
         * nothing.
         */
        fun attachToActivity(activity: Activity?): LoadingOverlay? {
            return if (Activities.isActivityGone(activity) || activity == null) {
                null
            } else {
                val result = LoadingOverlay(activity)
                val anchor = activity.findViewById<ViewGroup>(android.R.id.content)
                anchor?.addView(result)
                result
            }
        }
    }
}
