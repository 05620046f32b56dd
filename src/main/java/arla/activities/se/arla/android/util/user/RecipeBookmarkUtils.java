/*
 * Static helpers that forward to the DB singleton: one checks whether a recipe id is bookmarked,
 * the other inserts a bookmark built from a RecipeDB and returns DB's long result.
 */
package arla.activities.se.arla.android.util.user;

import arla.activities.se.arla.android.realm.DB;
import arla.activities.se.arla.android.recipedatabase.RecipeDB;

public final class RecipeBookmarkUtils {
    public static boolean isBookmarked(long recipeId) {
        return DB.getInstance().isBookmarked(recipeId);
    }

    public static long insertBookmark(RecipeDB recipeDB) {
        return DB.getInstance().insertBookmark(recipeDB);
    }
}
