/*
 * Fills MealPlanFlatView's recipeDB field: injectMembers asks the provider for a RecipeDB on each
 * call and passes it to the static injectRecipeDB, which also works alone with a database at hand.
 */
package arla.activities.se.arla.android.widget.mealplan;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MealPlanFlatView_MembersInjector implements
		MembersInjector<MealPlanFlatView> {
  private final Provider<RecipeDB> recipeDBProvider;

  public MealPlanFlatView_MembersInjector(Provider<RecipeDB> recipeDBProvider) {
    this.recipeDBProvider = recipeDBProvider;
  }

  @Override
  public void injectMembers(MealPlanFlatView instance) {
    injectRecipeDB(instance, recipeDBProvider.get());
  }

  public static void injectRecipeDB(MealPlanFlatView instance, RecipeDB recipeDB) {
    instance.recipeDB = recipeDB;
  }
}
