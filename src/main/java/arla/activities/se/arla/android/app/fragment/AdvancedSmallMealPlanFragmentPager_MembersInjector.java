package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AdvancedSmallMealPlanFragmentPager_MembersInjector implements MembersInjector<AdvancedSmallMealPlanFragmentPager> {
  /**
   * Writes the field directly, so recipeDB must stay non-private and keep this exact name.
   */
  public static void injectDb(AdvancedSmallMealPlanFragmentPager instance, RecipeDB db) {
    instance.recipeDB = db;
  }
}
