package arla.activities.se.arla.android.app.repositories

import dagger.Module
import dagger.hilt.InstallIn

/**
 * This module declares no bindings, so it adds nothing to the graph.
 */
@InstallIn
@Module
abstract class UserProfileRepositoryModule {

}
