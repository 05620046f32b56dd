/*
 * Dagger members injector that fills the recipeDB field of a MarkDownWrapperView.
 */
package arla.activities.se.arla.android.widget;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MarkDownWrapperView_MembersInjector implements
		MembersInjector<MarkDownWrapperView> {
  private final Provider<RecipeDB> recipeDBProvider;

  public MarkDownWrapperView_MembersInjector(Provider<RecipeDB> recipeDBProvider) {
    this.recipeDBProvider = recipeDBProvider;
  }

  @Override
  public void injectMembers(MarkDownWrapperView instance) {
    // A RecipeDB is fetched from the provider on every call, so whether views share one instance
    // depends on the provider's binding.
    injectRecipeDB(instance, recipeDBProvider.get());
  }

  /**
   * The static form sets the field directly from a RecipeDB the caller already holds.
   */
  public static void injectRecipeDB(MarkDownWrapperView instance, RecipeDB recipeDB) {
    instance.recipeDB = recipeDB;
  }
}
