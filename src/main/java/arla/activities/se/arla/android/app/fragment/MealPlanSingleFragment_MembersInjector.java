/*
 * Populates a MealPlanSingleFragment's tracker and recipe database. injectMembers pulls one
 * instance from each stored provider and assigns them in a fixed order, first the tracker through
 * CoreBaseFragment's injector, then the RecipeDB.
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
public final class MealPlanSingleFragment_MembersInjector implements MembersInjector<MealPlanSingleFragment> {
  private final Provider<ITracker> trackerProvider;

  private final Provider<RecipeDB> dbProvider;

  public MealPlanSingleFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.dbProvider = dbProvider;
  }

  // Direct write into recipeDB, so that field must stay non-private with this name; whatever db is
  // passed, including null, is stored.
  public static void injectDb(MealPlanSingleFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }

  @Override
  public void injectMembers(MealPlanSingleFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDb(instance, dbProvider.get());
  }
}
