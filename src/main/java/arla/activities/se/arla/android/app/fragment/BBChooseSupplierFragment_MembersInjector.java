/*
 * Sets the two injected fields of BBChooseSupplierFragment. injectMembers reads one ITracker and
 * one RecipeDB per call and writes them in a fixed order: first the tracker through
 * CoreBaseFragment_MembersInjector, because that field lives in the base class, then recipeDB.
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
public final class BBChooseSupplierFragment_MembersInjector implements MembersInjector<BBChooseSupplierFragment> {
  private final Provider<ITracker> trackerProvider;

  private final Provider<RecipeDB> dbProvider;

  /**
   * Keeps the providers rather than their values, so each injectMembers call asks them again.
   */
  public BBChooseSupplierFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.dbProvider = dbProvider;
  }

  /**
   * Writes recipeDB directly, so the field name must match the fragment's field.
   */
  public static void injectDb(BBChooseSupplierFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }

  @Override
  public void injectMembers(BBChooseSupplierFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDb(instance, dbProvider.get());
  }
}
