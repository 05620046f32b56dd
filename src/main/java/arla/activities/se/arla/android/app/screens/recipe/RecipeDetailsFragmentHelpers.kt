/*
 * Opens the recipe details dialog from an activity, a context or a fragment, all through one
 * FragmentManager routine. Activities use their support manager and fragments use their child
 * manager. A Context that is not an AppCompatActivity does nothing. The tag
 * "RecipeDetailFragmentDialog" identifies the dialog both for isShowingRecipe and for reuse, so
 * both places must use the same string.
 */
package arla.activities.se.arla.android.app.screens.recipe

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import arla.activities.se.arla.android.models.ui.RecipeOptionsBuilder

fun AppCompatActivity.isShowingRecipe(): Boolean {
    return supportFragmentManager.findFragmentByTag("RecipeDetailFragmentDialog") != null
}

internal fun Context.showRecipeDetails(id: Long, options: RecipeOptionsBuilder.() -> Unit) {
    if (this is AppCompatActivity) {
        showRecipeInActivity(id, options)
    }
}

internal fun AppCompatActivity.showRecipeInActivity(id: Long, options: RecipeOptionsBuilder.() -> Unit) {
    supportFragmentManager.showRecipeInManager(id, options)
}

internal fun Fragment.showRecipeDetails(id: Long, options: RecipeOptionsBuilder.() -> Unit) {
    childFragmentManager.showRecipeInManager(id, options)
}

// Reuses an already shown recipe dialog, otherwise adds a new one
private fun FragmentManager.showRecipeInManager(id: Long, options: RecipeOptionsBuilder.() -> Unit) {
    // A fragment under this tag that is not a RecipeDetailsFragment is treated as absent.
    val fragment = findFragmentByTag("RecipeDetailFragmentDialog") as? RecipeDetailsFragment

    if (fragment != null) {
        fragment.showRecipe(id, options)
    } else {
        beginTransaction()
            .add(RecipeDetailsFragment.newInstance(id, options), "RecipeDetailFragmentDialog")
            .setReorderingAllowed(true)
            .commit()
    }
}
