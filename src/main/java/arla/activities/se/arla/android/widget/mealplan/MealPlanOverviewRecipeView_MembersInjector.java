/*
 * Fills MealPlanOverviewRecipeView's recipeDB field: injectMembers takes a RecipeDB from the
 * provider each time it runs and hands it to the static injectRecipeDB, which can also be called
 * directly with a database.
 */
package arla.activities.se.arla.android.widget.mealplan;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MealPlanOverviewRecipeView_MembersInjector implements
		MembersInjector<MealPlanOverviewRecipeView> {
  private final Provider<RecipeDB> recipeDBProvider;

  public MealPlanOverviewRecipeView_MembersInjector(Provider<RecipeDB> recipeDBProvider) {
    this.recipeDBProvider = recipeDBProvider;
  }

  @Override
  public void injectMembers(MealPlanOverviewRecipeView instance) {
    injectRecipeDB(instance, recipeDBProvider.get());
  }

  public static void injectRecipeDB(MealPlanOverviewRecipeView instance, RecipeDB recipeDB) {
    instance.recipeDB = recipeDB;
  }
}
