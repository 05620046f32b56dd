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
public final class MyPageNewFragment_MembersInjector implements MembersInjector<MyPageNewFragment> {
  // Each database has its own setter writing a separate non-private field, so the two calls can
  // run in either order.
  public static void injectUserCoreDatabase(MyPageNewFragment instance,
      UserCoreDatabase userCoreDatabase) {
    instance.userCoreDatabase = userCoreDatabase;
  }

  public static void injectDb(MyPageNewFragment instance, RecipeDB db) {
    instance.db = db;
  }
}
