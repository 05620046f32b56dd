/*
 * Sets a MyPageCounterView's recipeDB field. injectMembers takes one RecipeDB from the provider on
 * each call and passes it to injectRecipeDB, which only assigns the field.
 */
package arla.activities.se.arla.android.widget.mypage;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyPageCounterView_MembersInjector implements
		MembersInjector<MyPageCounterView> {
  private final Provider<RecipeDB> recipeDBProvider;

  public MyPageCounterView_MembersInjector(Provider<RecipeDB> recipeDBProvider) {
    this.recipeDBProvider = recipeDBProvider;
  }

  @Override
  public void injectMembers(MyPageCounterView instance) {
    injectRecipeDB(instance, recipeDBProvider.get());
  }

  /**
   * Takes the RecipeDB directly, so a caller that already holds an instance can set the field
   * without going through the provider.
   */
  public static void injectRecipeDB(MyPageCounterView instance, RecipeDB recipeDB) {
    instance.recipeDB = recipeDB;
  }
}
