/*
 * Pairs each sound effect with the raw audio resource that is played for it.
 */
package arla.activities.se.arla.android.app.datasources

import androidx.annotation.RawRes
import arla.activities.se.arla.android.R

enum class SoundEffect(@RawRes val resId: Int) {
    Check(R.raw.sound_check), Favourite(R.raw.sound_favourite), Unfavourite(R.raw.sound_unfavourite)
}
