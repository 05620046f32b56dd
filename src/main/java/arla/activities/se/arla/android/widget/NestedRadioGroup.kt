/*
 * Makes checkable views anywhere below this layout act as one exclusive group. Each child added
 * through addView is registered. A Checkable is stored and given a click listener, while a
 * non-checkable ViewGroup is searched recursively. A click on any registered view checks it and
 * unchecks the rest.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * Groups nested checkable views into one radio group.
 */
class NestedRadioGroup(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Registered checkables in registration order; a view registered twice appears twice.
     */
    private val checkables = ArrayList<View>()

    private fun checkOnlyOne(
        radioGroup: NestedRadioGroup,
        v: View
    ) {
        // Compares by identity, so only the clicked view ends checked: clicking the second of
        // three leaves false, true, false.
        for (childIndex in 0 until radioGroup.checkables.size) {
            val checkable = radioGroup.checkables[childIndex] as Checkable
            checkable.isChecked = (checkable === v)
        }
    }

    /**
     * The ViewGroup addView overloads, including the ones layout inflation uses, lead here, so
     * every direct child is registered.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        registerChild(child)
    }

    /**
     * Public so views added later inside nested groups can be registered by hand. It replaces a
     * Checkable's existing click listener and does not search inside a Checkable that is also a
     * ViewGroup.
     */
    fun registerChild(child: View) {
        if (child is Checkable) {
            checkables.add(child)
            child.setOnClickListener { checkOnlyOne(this@NestedRadioGroup, it) }
        } else if (child is ViewGroup) {
            registerChildren(child)
        }
    }

    fun registerChildren(viewGroup: ViewGroup) {
        for (index in 0 until viewGroup.childCount) {
            registerChild(viewGroup.getChildAt(index))
        }
    }
}
