package arla.activities.se.arla.android.models.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Adds recipe options to the arguments of a `Fragment` that renders a recipe. The arguments for the
 * `Fragment` are created if they have not yet been set. Previously set recipe options are
 * left unchanged unless the same option is set again.
 */
internal fun Fragment.setRecipeOptions(build: RecipeOptionsBuilder.() -> Unit) {
    // Existing arguments are reused, so earlier options remain. Applying the same option again
    // overwrites its value.
    val bundle = this.arguments ?: Bundle().also { arguments = it }

    object : RecipeOptionsBuilder {
        override fun <T : Any> applyOption(option: RecipeOption<T>, value: T) {
            option.putIntoBundle(value, bundle)
        }
    }.build()
}

/**
 * Creates recipe options from this block and returns them as a `Bundle`. To add them to the
 * `Fragment` that renders the recipe, use `Fragment.setRecipeOptions` instead.
 */
internal fun (RecipeOptionsBuilder.() -> Unit).buildRecipeOptions(): Bundle {
    // A new bundle on every call, holding only the options from this block.
    val bundle = Bundle()
    invoke(object : RecipeOptionsBuilder {
        override fun <T : Any> applyOption(option: RecipeOption<T>, value: T) {
            option.putIntoBundle(value, bundle)
        }
    })
    return bundle
}
