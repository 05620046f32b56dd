package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AdvancedSmallMealPlanFragment_MembersInjector implements MembersInjector<AdvancedSmallMealPlanFragment> {
  /**
   * Assigns the field directly, so recipeDB must remain accessible from this package under this
   * name.
   */
  public static void injectDb(AdvancedSmallMealPlanFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }
}
