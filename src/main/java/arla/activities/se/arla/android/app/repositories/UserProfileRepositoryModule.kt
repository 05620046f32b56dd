/*
 * Hilt module installed in the singleton component that declares no bindings.
 */
package arla.activities.se.arla.android.app.repositories

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class UserProfileRepositoryModule {

}
