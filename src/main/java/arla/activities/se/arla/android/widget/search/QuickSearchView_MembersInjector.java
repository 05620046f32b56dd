/*
 * Sets a QuickSearchView's recipeDB field. Each injectMembers call takes a RecipeDB from the
 * provider and hands it to injectRecipeDB, whose only job is the field assignment.
 */
package arla.activities.se.arla.android.widget.search;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class QuickSearchView_MembersInjector implements
		MembersInjector<QuickSearchView> {
  private final Provider<RecipeDB> recipeDBProvider;

  public QuickSearchView_MembersInjector(Provider<RecipeDB> recipeDBProvider) {
    this.recipeDBProvider = recipeDBProvider;
  }

  @Override
  public void injectMembers(QuickSearchView instance) {
    injectRecipeDB(instance, recipeDBProvider.get());
  }

  /**
   * Takes the RecipeDB as an argument, so the field can be set from an instance already at hand
   * without using the provider.
   */
  public static void injectRecipeDB(QuickSearchView instance, RecipeDB recipeDB) {
    instance.recipeDB = recipeDB;
  }
}
