/*
 * Injects an OverviewSliderFragmentPager with a tracker and a RecipeDatabase. It is the only
 * injector in this package with no RecipeDB provider; each injectMembers call takes one value from
 * each provider, tracker first.
 */
package arla.activities.se.arla.android.app.fragment;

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
public final class OverviewSliderFragmentPager_MembersInjector implements MembersInjector<OverviewSliderFragmentPager> {
  private final Provider<ITracker> trackerProvider;

  // Holds the source of the RecipeDatabase; it is asked once for each injectMembers call.
  private final Provider<RecipeDatabase> databaseProvider;

  public OverviewSliderFragmentPager_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDatabase> databaseProvider) {
    this.trackerProvider = trackerProvider;
    this.databaseProvider = databaseProvider;
  }

  // This fragment takes the recipecore RecipeDatabase, not RecipeDB, and its field recipeDatabase must
  // stay non-private.
  public static void injectDatabase(OverviewSliderFragmentPager instance,
      RecipeDatabase database) {
    instance.recipeDatabase = database;
  }

  @Override
  public void injectMembers(OverviewSliderFragmentPager instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    // Runs after the tracker is set, so the database is the last field written.
    injectDatabase(instance, databaseProvider.get());
  }
}
