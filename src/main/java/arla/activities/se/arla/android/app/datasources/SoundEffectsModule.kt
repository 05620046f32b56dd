/*
 * Hilt module that binds SoundEffects as the singleton-scoped ISoundEffects, so anything injecting
 * the interface receives SoundEffects.
 */
package arla.activities.se.arla.android.app.datasources

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SoundEffectsModule {
    @Binds
    abstract fun provideISoundEffectsInterface(i: SoundEffects): ISoundEffects
}
