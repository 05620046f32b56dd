package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dk.lorredor.recipecore.RecipeDatabase;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class OverviewSliderFragment_MembersInjector implements MembersInjector<OverviewSliderFragment> {
  // Two different database types go into database and db, and each setter writes only its own
  // non-private field.
  public static void injectDatabase(OverviewSliderFragment instance, RecipeDatabase database) {
    instance.database = database;
  }

  public static void injectDb(OverviewSliderFragment instance, RecipeDB db) {
    instance.db = db;
  }
}
