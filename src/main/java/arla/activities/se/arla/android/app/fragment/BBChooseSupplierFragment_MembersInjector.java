package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BBChooseSupplierFragment_MembersInjector implements MembersInjector<BBChooseSupplierFragment> {
  /**
   * Writes recipeDb directly; note the lowercase "b", which must match the fragment's field.
   */
  public static void injectDb(BBChooseSupplierFragment instance, RecipeDB db) {
    instance.recipeDb = db;
  }
}
