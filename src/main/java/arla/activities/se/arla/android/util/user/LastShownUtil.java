/*
 * Static shortcut that returns the last-shown recipe list from the RecipeDB instance given by its
 * companion's getInstance().
 */
package arla.activities.se.arla.android.util.user;

import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import java.util.List;

public class LastShownUtil {
   public static List getLastShownRecipes() {
      return RecipeDB.Companion.getInstance().getLastShown();
   }
}
