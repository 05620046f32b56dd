/*
 * Declares an empty Hilt module installed in the singleton component.
 */
package arla.activities.se.arla.android.app.datasources

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class TrackerModule
