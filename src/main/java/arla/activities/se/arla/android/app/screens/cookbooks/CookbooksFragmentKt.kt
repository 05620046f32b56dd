/*
 * Extension helpers that attach a new CookbooksFragment to a fragment manager, using the child
 * manager when called from a fragment.
 */
@file:JvmName("CookbooksFragmentKt")

package arla.activities.se.arla.android.app.screens.cookbooks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.showInChildFragment() {
    childFragmentManager.addCookbooksFragment()
}

fun FragmentManager.addCookbooksFragment() {
    val fragment: CookbooksFragment = CookbooksFragment.newInstance()
    // Added by tag only, with no container id, so the class's simple name is the handle for
    // finding it later. The commit runs asynchronously.
    beginTransaction()
        .add(fragment, CookbooksFragment::class.java.simpleName)
        .setReorderingAllowed(true)
        .commit()
}
