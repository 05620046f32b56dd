/*
 * Parcelable alarm payload: a recipe id plus a description text.
 */
package arla.activities.se.arla.android.app.datasources

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlarmTrigger(val recipeId: Long, val description: String) : Parcelable {

    companion object
}
