/*
 * Listener base whose click handlers do nothing unless overridden.
 */
package arla.activities.se.arla.android.widget

abstract class ElementObjectClickListener<T> {
    open fun onClick(item: T?) {}
    open fun onLongClick(item: T?) {}
}
