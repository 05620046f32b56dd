/*
 * Hilt module exposing network clients: Network through its getInstance accessor, and
 * NetworkKotlin, a Kotlin object, so the same instance is returned every time.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.network.NetworkKotlin
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Provides
    fun provideNetwork(): Network {
        return Network.getInstance()
    }

    @Provides
    fun provideNetworkKotlin(): NetworkKotlin {
        return NetworkKotlin
    }
}
