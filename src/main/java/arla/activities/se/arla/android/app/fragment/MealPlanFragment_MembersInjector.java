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
public final class MealPlanFragment_MembersInjector implements MembersInjector<MealPlanFragment> {
  // The argument is called db but lands in recipeDB, which must stay non-private for this write.
  public static void injectDb(MealPlanFragment instance, RecipeDB db) {
    instance.recipeDB = db;
  }
}
