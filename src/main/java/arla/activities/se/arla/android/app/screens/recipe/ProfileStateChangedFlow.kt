/*
 * Turns a ProfileState flow into a flow of ProfileStateChanged events. Nothing runs until collect
 * is called, and then the source is collected through a ProfileStateChangedCollector, so values
 * keep their order.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.models.sup.ProfileState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileStateChangedFlow(private val source: Flow<ProfileState>) :
    Flow<RecipeDetailsViewModel.ProfileStateChanged> {
    override suspend fun collect(collector: FlowCollector<RecipeDetailsViewModel.ProfileStateChanged>) =
        source.collect(ProfileStateChangedCollector(collector))
}
