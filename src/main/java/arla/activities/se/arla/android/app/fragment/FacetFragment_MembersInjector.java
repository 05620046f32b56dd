package arla.activities.se.arla.android.app.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dk.lorredor.recipecore.RecipeDatabase;

@DaggerGenerated
@QualifierMetadata
public final class FacetFragment_MembersInjector implements MembersInjector<FacetFragment> {
  /**
   * Assigns recipeDatabase directly, so the field must remain non-private with this name.
   */
  public static void injectDatabase(FacetFragment instance, RecipeDatabase database) {
    instance.recipeDatabase = database;
  }
}
