/*
 * Dagger factory for RecipeDatabase: get reads a Context from contextProvider, passes it to
 * RecipeDatabaseModule.INSTANCE.provideRecipeDatabase, and rejects a null result with a
 * NullPointerException.
 */
package arla.activities.se.arla.android.app.datasources;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dk.lorredor.recipecore.RecipeDatabase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecipeDatabaseModule_ProvidesRecipeDatabaseFactory implements Factory<RecipeDatabase> {
  /**
   * Dereferenced on every get, so it must be assigned first; because of this dependency the
   * factory has no shared InstanceHolder.
   */
  public Provider<Context> contextProvider;

  @Override
  public RecipeDatabase get() {
    return provideRecipeDatabase(contextProvider.get());
  }

  public static RecipeDatabase provideRecipeDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(RecipeDatabaseModule.INSTANCE.provideRecipeDatabase(context));
  }
}
