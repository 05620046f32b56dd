/*
 * Builds a ShoppingListRepository. get() fetches a database, a broadcaster, a user-core database
 * and a dispatcher, and forwards the tracker provider itself in the third position. newInstance
 * mirrors the constructor's argument order.
 */
package arla.activities.se.arla.android.app.repositories;

import arla.activities.se.arla.android.app.datasources.Broadcaster;
import arla.activities.se.arla.android.app.datasources.Database;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dk.lorredor.usercore.UserCoreDatabase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListRepository_Factory implements Factory<ShoppingListRepository> {
  public Provider<Database> databaseProvider;

  public Provider<Broadcaster> broadcasterProvider;

  // Unlike the other fields, this raw Provider is not fetched in get(); it is passed as is between
  // the broadcaster and the user-core database.
  public Provider trackerProvider;

  public Provider<UserCoreDatabase> userCoreDatabaseProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public ShoppingListRepository get() {
    // Argument order here must match newInstance exactly: database, broadcaster, tracker provider,
    // user-core database, dispatcher.
    return newInstance(databaseProvider.get(), broadcasterProvider.get(), trackerProvider, userCoreDatabaseProvider.get(), dispatcherProvider.get());
  }

  public static ShoppingListRepository newInstance(Database database, Broadcaster broadcaster,
      Provider tracker, UserCoreDatabase userCoreDatabase,
      CoroutineDispatcher dispatcher) {
    return new ShoppingListRepository(database, broadcaster, tracker, userCoreDatabase, dispatcher);
  }
}
