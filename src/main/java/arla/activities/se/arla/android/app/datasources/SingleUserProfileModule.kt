/*
 * Hilt module that binds SUPBinding as the singleton-scoped SingleUserProfile, so anything
 * injecting the interface receives SUPBinding.
 */
package arla.activities.se.arla.android.app.datasources

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SingleUserProfileModule {
    @Binds
    abstract fun provideSingleUserProfile(s: SUPBinding): SingleUserProfile
}
