package arla.activities.se.arla.android.app.fragment;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class SearchOverviewContentFragment_MembersInjector implements MembersInjector<SearchOverviewContentFragment> {
  // Writes the field directly, so db must stay non-private and keep this name; a null argument is
  // stored as is.
  public static void injectDb(SearchOverviewContentFragment instance, RecipeDB db) {
    instance.db = db;
  }
}
