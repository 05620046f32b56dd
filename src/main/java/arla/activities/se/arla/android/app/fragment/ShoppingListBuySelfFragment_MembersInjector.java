package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dk.lorredor.usercore.UserCoreDatabase;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ShoppingListBuySelfFragment_MembersInjector implements MembersInjector<ShoppingListBuySelfFragment> {
  // Each database has its own setter writing a separate non-private field directly, so the two
  // calls can run in either order, and neither checks for null.
  public static void injectUserCoreDatabase(ShoppingListBuySelfFragment instance,
      UserCoreDatabase userCoreDatabase) {
    instance.userCoreDatabase = userCoreDatabase;
  }

  public static void injectDb(ShoppingListBuySelfFragment instance, RecipeDB db) {
    instance.db = db;
  }
}
