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
public final class LeadFamlyWebViewFragment_MembersInjector implements MembersInjector<LeadFamlyWebViewFragment> {
  // Writes the field directly, so db must stay non-private and keep this name; no null check.
  public static void injectDb(LeadFamlyWebViewFragment instance, RecipeDB db) {
    instance.db = db;
  }
}
