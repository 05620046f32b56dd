/*
 * Hilt module, installed in the singleton component, that supplies a BroadcastManager wherever a
 * Broadcaster is injected.
 */
package arla.activities.se.arla.android.app.datasources

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BroadcasterModule {

    @Binds
    abstract fun bindBroadcaster(broadcaster: BroadcastManager): Broadcaster
}
