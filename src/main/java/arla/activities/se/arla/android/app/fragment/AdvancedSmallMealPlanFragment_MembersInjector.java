/*
 * Injects AdvancedSmallMealPlanFragment, the type that Hilt_AdvancedSmallMealPlanFragment.inject
 * hands over. injectMembers first sets the inherited tracker through
 * CoreBaseFragment_MembersInjector, then recipeDB, drawing a value from each provider on every
 * call.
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
public final class AdvancedSmallMealPlanFragment_MembersInjector implements MembersInjector<AdvancedSmallMealPlanFragment> {
  private final Provider<ITracker> trackerProvider;

  private final Provider<RecipeDB> dbProvider;

  public AdvancedSmallMealPlanFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * A plain field write, so recipeDB must stay reachable from this package; each call replaces any
   * earlier value.
   */
  public static void injectDb(AdvancedSmallMealPlanFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }

  @Override
  public void injectMembers(AdvancedSmallMealPlanFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDb(instance, dbProvider.get());
  }
}
