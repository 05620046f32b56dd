package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EmptyFridgeResultsOtherIngredientsFragment_MembersInjector implements MembersInjector<EmptyFridgeResultsOtherIngredientsFragment> {
  /**
   * Writes recipeDb directly, with a lowercase "b" unlike most siblings; the field name must match
   * exactly.
   */
  public static void injectDb(EmptyFridgeResultsOtherIngredientsFragment instance, RecipeDB db) {
    instance.recipeDb = db;
  }
}
