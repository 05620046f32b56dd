/*
 * Supplies an OverviewSliderFragment with a tracker plus two recipe stores, a RecipeDatabase and a
 * RecipeDB. The constructor keeps a provider for each, and injectMembers reads each once,
 * assigning the tracker through CoreBaseFragment's injector, then recipeDatabase, then recipeDB.
 */
package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dk.lorredor.recipecore.RecipeDatabase;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class OverviewSliderFragment_MembersInjector implements MembersInjector<OverviewSliderFragment> {
  private final Provider<ITracker> trackerProvider;

  // Source for recipeDatabase; kept apart from dbProvider because the two types differ.
  private final Provider<RecipeDatabase> databaseProvider;

  private final Provider<RecipeDB> dbProvider;

  public OverviewSliderFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDatabase> databaseProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.databaseProvider = databaseProvider;
    this.dbProvider = dbProvider;
  }

  // Two different database types go into recipeDatabase and recipeDB, and each setter writes only its own
  // non-private field.
  public static void injectDatabase(OverviewSliderFragment instance, RecipeDatabase database) {
    instance.recipeDatabase = database;
  }

  // Takes the RecipeDB only; passing it where a RecipeDatabase is expected would not compile, so
  // the two setters cannot be swapped.
  public static void injectDb(OverviewSliderFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }

  @Override
  public void injectMembers(OverviewSliderFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDatabase(instance, databaseProvider.get());
    // The RecipeDB is written last, after both the tracker and the RecipeDatabase.
    injectDb(instance, dbProvider.get());
  }
}
