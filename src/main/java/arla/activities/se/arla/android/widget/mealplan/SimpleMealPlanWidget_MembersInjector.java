/*
 * Fills SimpleMealPlanWidget's recipeDB field: injectMembers gets a RecipeDB from the provider on
 * every call and passes it to the static injectRecipeDB, usable on its own when a database is
 * already at hand.
 */
package arla.activities.se.arla.android.widget.mealplan;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SimpleMealPlanWidget_MembersInjector implements
		MembersInjector<SimpleMealPlanWidget> {
  private final Provider<RecipeDB> recipeDBProvider;

  public SimpleMealPlanWidget_MembersInjector(Provider<RecipeDB> recipeDBProvider) {
    this.recipeDBProvider = recipeDBProvider;
  }

  @Override
  public void injectMembers(SimpleMealPlanWidget instance) {
    injectRecipeDB(instance, recipeDBProvider.get());
  }

  public static void injectRecipeDB(SimpleMealPlanWidget instance, RecipeDB recipeDB) {
    instance.recipeDB = recipeDB;
  }
}
