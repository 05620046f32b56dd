/*
 * Injects a ShoppingListDeliveryFragment with its tracker and recipe database;
 * Hilt_ShoppingListDeliveryFragment.inject reaches this through the entry point. Each
 * injectMembers call takes one value from each provider and assigns the tracker first, then the
 * RecipeDB.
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
public final class ShoppingListDeliveryFragment_MembersInjector implements MembersInjector<ShoppingListDeliveryFragment> {
  private final Provider<ITracker> trackerProvider;

  private final Provider<RecipeDB> dbProvider;

  public ShoppingListDeliveryFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.dbProvider = dbProvider;
  }

  public static void injectDb(ShoppingListDeliveryFragment instance, RecipeDB db) {
    // The target field here is recipeDb, with a lowercase b, unlike recipeDB elsewhere; it must
    // keep this exact name and stay non-private.
    instance.recipeDb = db;
  }

  @Override
  public void injectMembers(ShoppingListDeliveryFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    // Runs after the tracker is set, so it is the last write in the injection.
    injectDb(instance, dbProvider.get());
  }
}
