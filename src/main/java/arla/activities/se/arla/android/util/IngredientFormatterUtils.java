/*
 * Picks the singular or plural display name of an ingredient or an amount unit for a given amount.
 * Both public formatters make a boolean form choice and pass both names to doFormat, which falls
 * back to the other form when the chosen one is empty. isUnitDisplayable is shared by both: a unit
 * counts only when it exists, is not of the NUMBER type and has at least one non-empty name.
 */
package arla.activities.se.arla.android.util;

import android.text.TextUtils;

import arla.activities.se.arla.android.models.recipe.AmountUnitType;

import dk.lorredor.recipecore.realmModels.AmountUnit;
import dk.lorredor.recipecore.realmModels.Ingredient;
import dk.lorredor.recipecore.realmModels.IngredientRow;

import java.util.Objects;

public class IngredientFormatterUtils {

    public static String formatIngredientName(IngredientRow ingredientRow, float amount) {
        Ingredient ingredient = ingredientRow.getIngredient();
        if (ingredient == null) return "";

        boolean isFormattableWithUnit = isUnitDisplayable(ingredientRow.getAmountUnit() != null ? ingredientRow.getAmountUnit().getUnit() : null);
        // Groups as: product id set, or (singular amount and no shown unit), or (shown unit and
        // mass noun). For example, 3 with no displayable unit gives the plural, while 3 with a
        // displayable unit on a mass noun gives the singular.
        boolean useSingles = ingredient.getProductId() != null || isSingular(amount) & !isFormattableWithUnit || isFormattableWithUnit && ingredient.isMassNoun();

        String singular = ingredient.getNameSingular();
        String plural = ingredient.getNamePlural();

        return doFormat(singular, plural, useSingles);
    }

    public static String formatUnitName(AmountUnit amountUnit, float amount) {
        if (isUnitDisplayable(amountUnit)) {
            boolean isSingular = isSingular(amount);

            String singular = amountUnit.getNameSingular();
            String plural = amountUnit.getNamePlural();

            return doFormat(singular, plural, isSingular);
        }

        return "";
    }

    public static boolean isUnitDisplayable(AmountUnit amountUnit) {
        if (amountUnit == null) return false;
        else if (Objects.equals(amountUnit.getUnitType(), AmountUnitType.NUMBER.getValue())) return false;
        else if (TextUtils.isEmpty(amountUnit.getNameSingular()) && TextUtils.isEmpty(amountUnit.getNamePlural())) return false;

        return true;
    }

    public static boolean isSingular(float amount) {
        // Only the integer part decides which form to use.

        int amountInt = (int) amount;

        // The cast truncates toward zero, so 0.5 and 1.9 count as singular and 2.5 as plural,
        // while -1.5 becomes -1 and counts as plural.
        return amountInt == 0 || amountInt == 1;
    }

    private static String doFormat(String singular, String plural, boolean isSingular) {
        if (isSingular) {
            if (!TextUtils.isEmpty(singular)) {
                return singular;
            } else if (!TextUtils.isEmpty(plural)) {
                return plural;
            }
        } else {
            if (!TextUtils.isEmpty(plural)) {
                return plural;
            } else if (!TextUtils.isEmpty(singular)) {
                return singular;
            }
        }

        // Reached only when both names are null or empty.
        return "";
    }
}
