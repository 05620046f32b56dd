/*
 * Builds a RecipeStateRepository from a database and a coroutine dispatcher, both fetched from
 * providers in get().
 */
package arla.activities.se.arla.android.app.repositories;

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
public final class RecipeStateRepository_Factory implements Factory<RecipeStateRepository> {
  // Both provider fields must be set before get(), since it dereferences them directly.
  public Provider<Database> databaseProvider;

  public Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public RecipeStateRepository get() {
    // Each call fetches from both providers and creates a new repository; this factory caches
    // nothing.
    return newInstance(databaseProvider.get(), dispatcherProvider.get());
  }

  public static RecipeStateRepository newInstance(Database database,
      CoroutineDispatcher dispatcher) {
    return new RecipeStateRepository(database, dispatcher);
  }
}
