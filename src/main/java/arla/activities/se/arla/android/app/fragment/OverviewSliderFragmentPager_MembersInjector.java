package arla.activities.se.arla.android.app.fragment;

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
public final class OverviewSliderFragmentPager_MembersInjector implements MembersInjector<OverviewSliderFragmentPager> {
  // This fragment takes the recipecore RecipeDatabase, not RecipeDB, and its field database must
  // stay non-private.
  public static void injectDatabase(OverviewSliderFragmentPager instance,
      RecipeDatabase database) {
    instance.database = database;
  }
}
