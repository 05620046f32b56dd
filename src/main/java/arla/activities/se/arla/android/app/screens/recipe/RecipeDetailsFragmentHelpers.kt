package arla.activities.se.arla.android.app.screens.recipe

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Must use the same tag that showRecipeInManager adds the dialog under.
 */
fun AppCompatActivity.isShowingRecipe(): Boolean {
    return supportFragmentManager.findFragmentByTag("RecipeDetailFragmentDialog") != null
}

fun Context.showRecipeFromContext(id: Long, options: Bundle.() -> Unit) {
    // Any other Context is ignored, and no recipe is shown.
    if (this is AppCompatActivity) {
        showRecipeInActivity(id, options)
    }
}

fun AppCompatActivity.showRecipeInActivity(id: Long, options: Bundle.() -> Unit) {
    supportFragmentManager.showRecipeInManager(id, options)
}

fun Fragment.showRecipeInFragment(id: Long, options: Bundle.() -> Unit) {
    // The dialog goes into the child manager, so isShowingRecipe on the activity does not find it.
    childFragmentManager.showRecipeInManager(id, options)
}

// Reuses an already shown recipe dialog, otherwise adds a new one
private fun FragmentManager.showRecipeInManager(id: Long, options: Bundle.() -> Unit) {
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
