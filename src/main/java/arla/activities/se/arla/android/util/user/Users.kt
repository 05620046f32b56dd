/*
 * Picks one of five user icon drawables at random on the first call and returns that same icon on
 * every later call while the object lives.
 */
package arla.activities.se.arla.android.util.user

import arla.activities.se.arla.android.R
import kotlin.random.Random

object Users {
    private val iconResIds = listOf(
        R.drawable.user1,
        R.drawable.user2,
        R.drawable.user3,
        R.drawable.user4,
        R.drawable.user5
    )

    private var cachedIconRes: Int? = null

    fun getRandomIcon(): Int? {
        if (cachedIconRes == null)
            cachedIconRes = iconResIds.getOrNull(Random.nextInt(iconResIds.size))

        return cachedIconRes
    }

}
