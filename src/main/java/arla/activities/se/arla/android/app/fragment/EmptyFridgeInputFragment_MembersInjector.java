/*
 * Fills EmptyFridgeInputFragment's tracker and recipeDB fields. injectMembers gets one value from
 * each provider and assigns the inherited tracker through CoreBaseFragment_MembersInjector before
 * setting recipeDB.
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
public final class EmptyFridgeInputFragment_MembersInjector implements MembersInjector<EmptyFridgeInputFragment> {
  private final Provider<ITracker> trackerProvider;

  private final Provider<RecipeDB> dbProvider;

  public EmptyFridgeInputFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Overwrites recipeDB unconditionally, so a second injectMembers call swaps in whatever the
   * provider returns that time.
   */
  public static void injectDb(EmptyFridgeInputFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }

  @Override
  public void injectMembers(EmptyFridgeInputFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDb(instance, dbProvider.get());
  }
}
