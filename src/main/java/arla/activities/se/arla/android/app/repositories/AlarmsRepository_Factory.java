/*
 * Builds an AlarmsRepository each time get() is called. It fetches a database, alarm events, an
 * alarm sound and a dispatcher from their providers and passes them to the constructor, along with
 * the preferences provider itself. newInstance builds the same object from values a caller already
 * holds.
 */
package arla.activities.se.arla.android.app.repositories;

import arla.activities.se.arla.android.app.datasources.AlarmEvents;
import arla.activities.se.arla.android.app.datasources.AlarmSound;
import arla.activities.se.arla.android.app.datasources.Database;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmsRepository_Factory implements Factory<AlarmsRepository> {
  // Every provider field is public and starts unset, so each one must be assigned before get()
  // runs; otherwise get() throws a NullPointerException.
  public Provider<Database> databaseProvider;

  public Provider<AlarmEvents> eventsProvider;

  public Provider<AlarmSound> soundProvider;

  // This raw Provider is passed on without calling get(), so the repository receives the provider
  // and decides when to fetch from it.
  public Provider preferencesProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public AlarmsRepository get() {
    return newInstance(databaseProvider.get(), eventsProvider.get(), soundProvider.get(), preferencesProvider, dispatcherProvider.get());
  }

  public static AlarmsRepository newInstance(Database database, AlarmEvents events,
      AlarmSound sound, Provider preferences, CoroutineDispatcher dispatcher) {
    return new AlarmsRepository(database, events, sound, preferences, dispatcher);
  }
}
