/*
 * Assigns EmptyFridgeResultsOtherIngredientsFragment's dependencies. injectMembers draws one
 * ITracker and one RecipeDB, hands the tracker to CoreBaseFragment_MembersInjector because that
 * field is inherited, then sets recipeDB.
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
public final class EmptyFridgeResultsOtherIngredientsFragment_MembersInjector implements MembersInjector<EmptyFridgeResultsOtherIngredientsFragment> {
  private final Provider<ITracker> trackerProvider;

  private final Provider<RecipeDB> dbProvider;

  /**
   * Keeps the providers themselves, so each injectMembers call asks them again, and whatever they
   * return, shared or new, is what the fragment gets.
   */
  public EmptyFridgeResultsOtherIngredientsFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Writes recipeDB directly; the field name must match exactly.
   */
  public static void injectDb(EmptyFridgeResultsOtherIngredientsFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }

  @Override
  public void injectMembers(EmptyFridgeResultsOtherIngredientsFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDb(instance, dbProvider.get());
  }
}
