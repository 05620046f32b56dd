/*
 * Injects EmptyFridgeResultsFragment with an ITracker and a RecipeDB. The tracker goes in first
 * through CoreBaseFragment_MembersInjector, which owns that inherited field, and recipeDB second
 * through injectDb.
 */
package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EmptyFridgeResultsFragment_MembersInjector implements MembersInjector<EmptyFridgeResultsFragment> {
  private final Provider<ITracker> trackerProvider;

  private final Provider<RecipeDB> dbProvider;

  /**
   * Stores the providers, so values are fetched on each injectMembers call and not at
   * construction.
   */
  public EmptyFridgeResultsFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.dbProvider = dbProvider;
  }

  public static void injectDb(EmptyFridgeResultsFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }

  @Override
  public void injectMembers(EmptyFridgeResultsFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDb(instance, dbProvider.get());
  }
}
