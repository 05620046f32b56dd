/*
 * Injects FacetFragment with an ITracker and a RecipeDatabase rather than a RecipeDB, storing the
 * database in a field named recipeDB. The tracker comes first through
 * CoreBaseFragment_MembersInjector, then the database.
 */
package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.app.datasources.ITracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dk.lorredor.recipecore.RecipeDatabase;

@DaggerGenerated
@QualifierMetadata
public final class FacetFragment_MembersInjector implements MembersInjector<FacetFragment> {
  private final Provider<ITracker> trackerProvider;

  /**
   * Supplies the same RecipeDatabase type that RecipeDatabaseModule_ProvidesRecipeDatabaseFactory
   * produces.
   */
  private final Provider<RecipeDatabase> databaseProvider;

  public FacetFragment_MembersInjector(Provider<ITracker> trackerProvider,
      Provider<RecipeDatabase> databaseProvider) {
    this.trackerProvider = trackerProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Assigns recipeDB directly, so the field must remain non-private with this name.
   */
  public static void injectDatabase(FacetFragment instance, RecipeDatabase database) {
    instance.recipeDB = database;
  }

  @Override
  public void injectMembers(FacetFragment instance) {
    CoreBaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }
}
