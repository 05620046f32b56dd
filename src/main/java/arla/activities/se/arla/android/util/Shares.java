/*
 * Shares the shopping list as plain text through the system chooser. shareShoppingList records a
 * rating session and builds the body with buildShareText. The body combines merged recipe
 * ingredients with manually added items read from ShoppingListUtils. A toast is shown when no app
 * can handle the share.
 */
package arla.activities.se.arla.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import arla.activities.se.arla.android.R;
import arla.activities.se.arla.android.models.user.UserShoppingListRawItem;
import arla.activities.se.arla.android.recipedatabase.RecipeDB;
import arla.activities.se.arla.android.util.decorators.ShoppingListIngredientDecorator;
import arla.activities.se.arla.android.util.log.Log;
import arla.activities.se.arla.android.util.user.ShoppingListUtils;
import arla.activities.se.arla.android.util.views.Activities;

import java.util.Collection;
import java.util.List;

public class Shares {

    public static void shareShoppingList(Context context, RecipeDB recipeDB) {
        // A null context returns without sharing or recording a session.
        if(context == null) {
            return;
        }
        RateOurApp.getInstance().recordSession();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        Args.putStringExtra(intent, Intent.EXTRA_SUBJECT, context.getString(R.string.share_shopping_list_subject));

        Collection<ShoppingListIngredientDecorator> ingredients = ShoppingListUtils.getInstance().mergeIngredients(ShoppingListUtils.getInstance().getRecipeAmounts());
        String ingredientsText = buildShareText(context, ingredients);
        Args.putStringExtra(intent, Intent.EXTRA_TEXT, ingredientsText);

        try {
            Activities.startActivityMaybeAnimate(context, Intent.createChooser(intent, context.getString(R.string.share_shopping_list_app_selection_title)), false);
        } catch (ActivityNotFoundException e) {
            Log.error("Shares", e);
            Toast.makeText(context, R.string.can_not_share_shopping_list_no_application_available, Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Produces up to two sections, each with a title line, and the manual section is preceded by a
     * blank line. With both sources empty, the result is an empty string. Only the ingredients
     * come from the parameter; the manual items are read from ShoppingListUtils.
     */
    public static String buildShareText(Context context, Collection<ShoppingListIngredientDecorator> ingredients) {
        StringBuilder ingredientText = new StringBuilder();
        if(ingredients.size() > 0) {
            ingredientText.append(context.getString(R.string.shopping_list_recipe_section_title));
            ingredientText.append("\n");
            for(ShoppingListIngredientDecorator ingredient : ingredients) {
                String displayText = ingredient.getDisplayText();
                // A null display text skips the column, so the ingredient starts at the beginning
                // of the line.
                if(displayText != null) {
                    // Left-justifies the display text in a 15-character column, so "2 dl" gets 11
                    // trailing spaces. Longer text is not cut and pushes the ingredient to the
                    // right.
                    ingredientText.append(String.format("%1$-15s", displayText));
                }
                ingredientText.append(ingredient.getFormattedIngredient());
                ingredientText.append("\n");
            }
        }

        List<UserShoppingListRawItem> shoppingListItems = ShoppingListUtils.getInstance().getShoppingListItems();
        if(shoppingListItems.size() > 0) {
            ingredientText.append("\n");
            ingredientText.append(context.getString(R.string.shopping_list_manually_add_section_title));
            ingredientText.append("\n");
            for (int i = 0; i < shoppingListItems.size(); i++) {
                UserShoppingListRawItem shoppingListItem = shoppingListItems.get(i);
                ingredientText.append(shoppingListItem.getRawText());
                ingredientText.append("\n");
            }
        }

        return ingredientText.toString();
    }
}
