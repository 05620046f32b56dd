/*
 * Provides the user core database to Hilt's singleton component by calling createDefaultDatabase.
 */
package arla.activities.se.arla.android.app.datasources

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dk.lorredor.usercore.UserCoreDatabase
import dk.lorredor.usercore.createDefaultDatabase

@Module
@InstallIn(SingletonComponent::class)
object UserCoreDatabaseModule {
    /**
     * Has no scope annotation, so each injection calls createDefaultDatabase again.
     */
    @Provides
    fun provideUserCoreDatabase(): UserCoreDatabase = createDefaultDatabase()
}
