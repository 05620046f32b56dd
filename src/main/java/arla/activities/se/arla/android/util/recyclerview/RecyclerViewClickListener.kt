/*
 * Callback receiving the clicked list position and a ClickType.
 */
package arla.activities.se.arla.android.util.recyclerview

interface RecyclerViewClickListener {
    fun onItemClick(position: Int, clickType: ClickType)
}
