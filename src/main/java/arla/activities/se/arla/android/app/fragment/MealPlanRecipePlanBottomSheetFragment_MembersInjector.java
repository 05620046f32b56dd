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
public final class MealPlanRecipePlanBottomSheetFragment_MembersInjector implements MembersInjector<MealPlanRecipePlanBottomSheetFragment> {
  // Here the target field is recipeDatabase rather than db, and it must stay non-private for this
  // direct write.
  public static void injectDb(MealPlanRecipePlanBottomSheetFragment instance, RecipeDB db) {
    instance.recipeDatabase = db;
  }
}
