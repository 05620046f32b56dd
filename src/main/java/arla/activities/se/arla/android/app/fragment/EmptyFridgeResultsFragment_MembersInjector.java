package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EmptyFridgeResultsFragment_MembersInjector implements MembersInjector<EmptyFridgeResultsFragment> {
  /**
   * Assigns recipeDB directly; renaming or making the field private breaks this injector.
   */
  public static void injectDb(EmptyFridgeResultsFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }
}
