/*
 * Fills the tracker and recipeDB fields of an AdvancedSmallMealPlanFragmentPager. injectMembers
 * reuses CoreBaseFragment_MembersInjector.injectTracker for the inherited tracker field, then sets
 * recipeDB from its own provider, so the tracker is always assigned first.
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
public final class AdvancedSmallMealPlanFragmentPager_MembersInjector implements MembersInjector<AdvancedSmallMealPlanFragmentPager> {
  private final Provider<ITracker> trackerProvider;

  private final Provider<RecipeDB> dbProvider;

  public AdvancedSmallMealPlanFragmentPager_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Public and static, so this field can be set without an instance of this injector.
   */
  public static void injectDb(AdvancedSmallMealPlanFragmentPager instance, RecipeDB db) {
    instance.recipeDB = db;
  }

  @Override
  public void injectMembers(AdvancedSmallMealPlanFragmentPager instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDb(instance, dbProvider.get());
  }
}
