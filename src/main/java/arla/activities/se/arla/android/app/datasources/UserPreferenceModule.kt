/*
 * Binds IUserPreferences by wrapping the Database bound under the UserPreferenceDatabase
 * qualifier.
 */
package arla.activities.se.arla.android.app.datasources

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UserPreferenceModule {

    /**
     * Unscoped, so each injection builds a new UserPreferences.
     */
    @Provides
    fun provideUserPreferences(
        @UserPreferenceDatabase userPreferenceDatabase: Database,
    ): IUserPreferences = UserPreferences(userPreferenceDatabase)

}
