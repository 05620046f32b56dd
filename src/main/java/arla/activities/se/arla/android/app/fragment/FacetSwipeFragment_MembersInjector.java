/*
 * Sets FacetSwipeFragment's tracker and RecipeDatabase. injectMembers fetches both from the
 * providers and writes the tracker through CoreBaseFragment_MembersInjector before the database.
 */
package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dk.lorredor.recipecore.RecipeDatabase;

@DaggerGenerated
@QualifierMetadata
public final class FacetSwipeFragment_MembersInjector implements MembersInjector<FacetSwipeFragment> {
  private final Provider<ITracker> trackerProvider;

  private final Provider<RecipeDatabase> databaseProvider;

  public FacetSwipeFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDatabase> databaseProvider) {
    this.trackerProvider = trackerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Writes the field recipeDatabase, whereas FacetFragment's injector writes recipeDB, so renaming
   * either field means changing its matching injector.
   */
  public static void injectDatabase(FacetSwipeFragment instance, RecipeDatabase database) {
    instance.recipeDatabase = database;
  }

  @Override
  public void injectMembers(FacetSwipeFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }
}
