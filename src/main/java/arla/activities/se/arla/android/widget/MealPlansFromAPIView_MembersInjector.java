/*
 * Dagger members injector that fills the recipeDB field of a MealPlansFromAPIView.
 */
package arla.activities.se.arla.android.widget;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MealPlansFromAPIView_MembersInjector implements
		MembersInjector<MealPlansFromAPIView> {
  private final Provider<RecipeDB> recipeDBProvider;

  public MealPlansFromAPIView_MembersInjector(Provider<RecipeDB> recipeDBProvider) {
    this.recipeDBProvider = recipeDBProvider;
  }

  @Override
  public void injectMembers(MealPlansFromAPIView instance) {
    // A RecipeDB is fetched from the provider on every call, so whether views share one instance
    // depends on the provider's binding.
    injectRecipeDB(instance, recipeDBProvider.get());
  }

  /**
   * The static form sets the field directly from a RecipeDB the caller already holds.
   */
  public static void injectRecipeDB(MealPlansFromAPIView instance, RecipeDB recipeDB) {
    instance.recipeDB = recipeDB;
  }
}
