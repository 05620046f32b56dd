/*
 * Opens cookbook details by adding a new CookbookDetailsFragment to a fragment's child manager.
 * The JvmName annotation keeps the generated class name CookbookDetailsFragmentKt.
 */
@file:JvmName("CookbookDetailsFragmentKt")

package arla.activities.se.arla.android.app.screens.cookbooks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.showCookbookDetails(
    id: String
) {
    val childFragmentManager = childFragmentManager
    childFragmentManager.addCookbookDetailsFragment(
        id
    )
}

fun FragmentManager.addCookbookDetailsFragment(rootCookbookId: String) {
    val fragment = CookbookDetailsFragment.newInstance(
        id = rootCookbookId
    )

    // add with only a tag attaches the fragment without a container view. commit schedules the
    // transaction rather than running it at once.
    beginTransaction().apply {
        add(
            fragment,
            "CookbooksDetailsFragment"
        )
        setReorderingAllowed(true)
    }.commit()
}
