package arla.activities.se.arla.android.app.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dk.lorredor.recipecore.RecipeDatabase;

@DaggerGenerated
@QualifierMetadata
public final class FacetSwipeFragment_MembersInjector implements MembersInjector<FacetSwipeFragment> {
  /**
   * Sets recipeDatabase directly; the field must stay package-accessible and keep its name.
   */
  public static void injectDatabase(FacetSwipeFragment instance, RecipeDatabase database) {
    instance.recipeDatabase = database;
  }
}
