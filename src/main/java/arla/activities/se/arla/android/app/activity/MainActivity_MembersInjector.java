/*
 * Static setters that write a user-core database and a recipe database straight into a
 * MainActivity's fields, one field each.
 */
package arla.activities.se.arla.android.app.activity;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dk.lorredor.usercore.UserCoreDatabase;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    @Override
    public void injectMembers(MainActivity instance) {
    }

    public static void injectDatabase(MainActivity mainActivity, UserCoreDatabase userCoreDatabase) {
        // Overwrites any earlier value without a null check.
        mainActivity.database = userCoreDatabase;
    }

    public static void injectDb(MainActivity mainActivity, RecipeDB recipeDB) {
        // Same direct write for the recipe database field; a null argument leaves the field null.
        mainActivity.db = recipeDB;
    }
}
