/*
 * Injects a MealPlanRecipePlanBottomSheetFragment with a tracker and a RecipeDB. Unlike its
 * siblings in this package, it sets the tracker through BaseBottomSheetDialogFragment's injector,
 * then stores the database via injectDb, taking one value from each provider per call.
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
public final class MealPlanRecipePlanBottomSheetFragment_MembersInjector implements MembersInjector<MealPlanRecipePlanBottomSheetFragment> {
  // Read once for each injected fragment; the value goes to the bottom-sheet base's setter.
  private final Provider<ITracker> trackerProvider;

  private final Provider<RecipeDB> dbProvider;

  public MealPlanRecipePlanBottomSheetFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.dbProvider = dbProvider;
  }

  // Here the target field is recipeDB rather than db, and it must stay non-private for this
  // direct write.
  public static void injectDb(MealPlanRecipePlanBottomSheetFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }

  @Override
  public void injectMembers(MealPlanRecipePlanBottomSheetFragment instance) {
    // If the fragment's base class changes, the injector called here has to change with it.
    BaseBottomSheetDialogFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDb(instance, dbProvider.get());
  }
}
