package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EmptyFridgeInputFragment_MembersInjector implements MembersInjector<EmptyFridgeInputFragment> {
  /**
   * Writes recipeDB directly, so the field must stay non-private and keep this spelling.
   */
  public static void injectDb(EmptyFridgeInputFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }
}
