/*
 * Fills a SearchOverviewContentFragment's tracker and recipe database. injectMembers draws one
 * value from each of the two stored providers and assigns them in order, the tracker through
 * CoreBaseFragment's injector and the RecipeDB through injectDb.
 */
package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class SearchOverviewContentFragment_MembersInjector implements MembersInjector<SearchOverviewContentFragment> {
  private final Provider<ITracker> trackerProvider;

  // Source for the RecipeDB that injectDb stores.
  private final Provider<RecipeDB> dbProvider;

  public SearchOverviewContentFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.dbProvider = dbProvider;
  }

  // Writes the field directly, so recipeDB must stay non-private and keep this name; a null argument is
  // stored as is.
  public static void injectDb(SearchOverviewContentFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }

  @Override
  public void injectMembers(SearchOverviewContentFragment instance) {
    // Sets the tracker first, so it is in place before the database field is written.
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDb(instance, dbProvider.get());
  }
}
