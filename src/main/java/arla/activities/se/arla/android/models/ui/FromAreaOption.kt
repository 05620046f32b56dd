/*
 * Stores a FromArea as a Parcelable under FROM_AREA_OPTION in an Intent or a Bundle, and reads it
 * back from a Bundle. Reading uses the typed getParcelable on API 33 and newer and the deprecated
 * untyped call on older versions.
 */
package arla.activities.se.arla.android.models.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment.FromArea

const val FROM_AREA_OPTION: String = "FromArea"

object FromAreaOption : RecipeOption<FromArea> {
    fun getFromAreaBundle(bundle: Bundle) : FromArea? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(FROM_AREA_OPTION, FromArea::class.java)
        } else {
            // The safe cast turns a stored object of another type into null instead of throwing.
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(FROM_AREA_OPTION) as? FromArea
        }
    }

    override fun putIntoIntent(
        value: FromArea,
        intent: Intent
    ) {
        // Casting to Parcelable makes the compiler pick the Parcelable overload of putExtra.
        intent.putExtra(FROM_AREA_OPTION, value as Parcelable)
    }

    override fun putIntoBundle(
        value: FromArea,
        bundle: Bundle
    ) {
        bundle.putParcelable(FROM_AREA_OPTION, value)
    }
}
