/*
 * Populates a ShoppingListBuySelfFragment with a tracker, a UserCoreDatabase and a RecipeDB. Each
 * of the three stored providers is read once per injectMembers call, and the values are written in
 * a fixed order: tracker via CoreBaseFragment's injector, then the user database, then the recipe
 * database.
 */
package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dk.lorredor.usercore.UserCoreDatabase;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ShoppingListBuySelfFragment_MembersInjector implements MembersInjector<ShoppingListBuySelfFragment> {
  private final Provider<ITracker> trackerProvider;

  // The extra dependency this fragment shares with MyPageNewFragment and OverviewFragment.
  private final Provider<UserCoreDatabase> userCoreDatabaseProvider;

  private final Provider<RecipeDB> dbProvider;

  public ShoppingListBuySelfFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<UserCoreDatabase> userCoreDatabaseProvider,
      Provider<RecipeDB> dbProvider) {
    this.trackerProvider = trackerProvider;
    this.userCoreDatabaseProvider = userCoreDatabaseProvider;
    this.dbProvider = dbProvider;
  }

  public static void injectUserCoreDatabase(ShoppingListBuySelfFragment instance,
      UserCoreDatabase userCoreDatabase) {
    // Direct assignment, so userCoreDatabase must stay non-private under this name; null is stored
    // unchanged.
    instance.userCoreDatabase = userCoreDatabase;
  }

  public static void injectDb(ShoppingListBuySelfFragment instance, RecipeDB db) {
    // As in MyPageNewFragment, the RecipeDB lands in a field named db rather than recipeDB.
    instance.db = db;
  }

  @Override
  public void injectMembers(ShoppingListBuySelfFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectUserCoreDatabase(instance, userCoreDatabaseProvider.get());
    injectDb(instance, dbProvider.get());
  }
}
