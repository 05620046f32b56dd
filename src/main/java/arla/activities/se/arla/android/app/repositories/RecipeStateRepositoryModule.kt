/*
 * Empty Hilt module installed in the singleton component; it declares no bindings.
 */
package arla.activities.se.arla.android.app.repositories

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RecipeStateRepositoryModule {

}
