/*
 * Dagger factory that makes a RecipeDB by taking a RecipeDatabase and a RecipeRepository from its
 * two providers and passing both to the RecipeDB constructor.
 */
package arla.activities.se.arla.android.recipedatabase;

import arla.activities.se.arla.android.app.repositories.RecipeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dk.lorredor.recipecore.RecipeDatabase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecipeDB_Factory implements Factory<RecipeDB> {
  public Provider database;

  public Provider repository;

  @Override
  public RecipeDB get() {
    // Both providers are resolved again on every get call, and their raw results are cast to the
    // expected types, so each call returns a newly constructed RecipeDB.
    return newInstance((RecipeDatabase) database.get(), (RecipeRepository) repository.get());
  }

  public static RecipeDB newInstance(final RecipeDatabase database,
      final RecipeRepository repository) {
    return new RecipeDB(database, repository);
  }
}
