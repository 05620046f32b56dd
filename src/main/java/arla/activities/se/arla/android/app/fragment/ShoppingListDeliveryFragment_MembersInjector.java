package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ShoppingListDeliveryFragment_MembersInjector implements MembersInjector<ShoppingListDeliveryFragment> {
  // The db argument goes to recipeDb, spelled unlike the recipeDB fields elsewhere; it must stay
  // non-private.
  public static void injectDb(ShoppingListDeliveryFragment instance, RecipeDB db) {
    instance.recipeDb = db;
  }
}
