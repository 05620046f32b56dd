/*
 * Wraps each ProfileState it receives in a ProfileStateChanged event and emits that to the
 * downstream collector, suspending until the downstream emit returns.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.models.sup.ProfileState
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileStateChangedCollector(private val collector: FlowCollector<RecipeDetailsViewModel.ProfileStateChanged>) :
    FlowCollector<ProfileState> {
    override suspend fun emit(value: ProfileState) =
        collector.emit(RecipeDetailsViewModel.ProfileStateChanged(value))
}
