package arla.activities.se.arla.android.app.datasources

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component, with no bindings declared.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class RatingsCacheModule {

}
