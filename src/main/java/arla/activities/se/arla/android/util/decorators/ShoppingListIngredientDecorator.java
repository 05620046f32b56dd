/*
 * Sums the quantity of one ingredient across recipe rows for a shopping list and renders it as
 * amount and unit text. The first accepted row fixes the ingredient and unit. Each addIngredient
 * adds the row's value times portions either to plainAmount, a plain count used when no
 * ConvertableUnitType matches the unit type, or to an IngredientAmount kept in base units. The
 * first row with an amount unit picks the mode, and later rows use it. The text getters read
 * whichever mode is active and show a zero total as an empty amount.
 */
package arla.activities.se.arla.android.util.decorators;

import android.text.TextUtils;

import arla.activities.se.arla.android.models.recipe.AmountUnitType;
import arla.activities.se.arla.android.util.IngredientFormatterUtils;
import arla.activities.se.arla.android.util.unit.ConvertableUnitType;
import arla.activities.se.arla.android.util.unit.CountUnit;

import dk.lorredor.recipecore.realmModels.AmountUnit;
import dk.lorredor.recipecore.realmModels.Ingredient;
import dk.lorredor.recipecore.realmModels.IngredientRow;

import java.util.Objects;

import java.util.List;

public class ShoppingListIngredientDecorator {

    public IngredientRow row;
    // -1 while the amount is not kept as a plain count
    public float plainAmount = -1f;
    public IngredientAmount amount;
    public AmountUnit amountUnit;
    public Ingredient ingredient;

    public ShoppingListIngredientDecorator(IngredientRow row, float portions) {
        addIngredient(row, portions);
    }

    public void addIngredient(IngredientRow row, float portions) {
        // Rows without an amount unit add nothing.
        if(row == null || row.getAmountUnit() == null) {
            return;
        }

        // The parameter is reused as the scaled quantity, for example row value 200 with 2
        // portions gives 400.
        portions = (float)(row.getAmountUnit().getValue() * portions);
        // Only the first accepted row sets row, amountUnit and ingredient; later rows only add to
        // the total.
        if (this.row == null) {
            this.row = row;
            amountUnit = this.row.getAmountUnit().getUnit();
            ingredient = this.row.getIngredient();
        }

        // A plain total that happens to equal -1 is read as unset.
        if (plainAmount != -1f) {
            // Later rows add their raw value without conversion, whatever their unit. For example,
            // 6 plus a row giving 4 makes 10.
            plainAmount += portions;
        } else if (amount != null) {
            // Each row is converted with its own unit's factor. A row whose unit is not found adds
            // 0.
            final float amountSum = amount.getAmount() + IngredientDecoratorUtils.toBaseAmount(portions, row);
            amount.setAmount(amountSum);
        } else {
            // A missing unit is looked up with an empty key. When fromKey returns null, the total
            // is kept as a plain count, and the row's unit is used for labels.
            ConvertableUnitType unit = ConvertableUnitType.fromKey(row.getAmountUnit().getUnit() != null ? row.getAmountUnit().getUnit().getUnitType() : "");
            if (unit == null) {
                plainAmount = portions;
                amountUnit = row.getAmountUnit().getUnit();
            } else {
                final float convertedAmount = IngredientDecoratorUtils.toBaseAmount(portions, row);
                amount = new IngredientAmount(convertedAmount, unit);
            }
        }
    }

    public String getDisplayText() {
        // Unlike getAmountAndUnit, this always inserts the space, so a zero amount gives text that
        // starts with a space.
        return getAmountText() + " " + getUnitName();
    }

    public final String getAmountText() {
        // A zero total shows no amount, leaving only the unit name.
        if (isZeroAmount()) {
            return "";
        }

        if (amount != null) {
            return amount.getFormattedAmount();
        }

        return CountUnit.COUNT.format(plainAmount);
    }

    public final String getUnitLabel() {
        // There is no label when the unit is missing or of the OTHER type. Otherwise,
        // formatUnitName receives the numeric amount together with the unit.
        if (amountUnit == null || Objects.equals(amountUnit.getUnitType(), AmountUnitType.OTHER.getKey())) {
            return "";
        }

        return IngredientFormatterUtils.formatUnitName(amountUnit, getNumericAmount());
    }

    public final float getNumericAmount() {
        if (isZeroAmount()) {
            return 0f;
        }
        return (float)(amount != null ? amount.getBaseAmount() : CountUnit.COUNT.toBase(plainAmount));
    }

    public final boolean isZeroAmount() {
        // Checks whichever mode is active, so in plain mode only plainAmount counts.
        return amount != null ? amount.getAmount() == 0 : plainAmount == 0;
    }

    public String getIngredientName() {
        return ingredient.getId();
    }

    public final String getUnitName() {
        // Convertible amounts use the unit symbol; plain counts use the stored unit's label.
        return amount != null ? amount.getUnitName() : getUnitLabel();
    }

    public String getFormattedIngredient() {
        // Gives null rather than an empty string when the formatter yields no text.
        String ingredientText = IngredientFormatterUtils.formatIngredientName(row, getNumericAmount());

        if (!TextUtils.isEmpty(ingredientText)) {
            return ingredientText;
        }

        return null;
    }

    public String getAmountAndUnit(List<String> hidePortionsUnit) {
        StringBuilder stringBuilder = new StringBuilder();
        final String amountPart = getAmountText();
        stringBuilder.append(amountPart);

        final String unitName = getUnitName();
        // The unit is dropped when it matches any entry of hidePortionsUnit, ignoring case. For
        // example, "2" and "dl" give "2 dl", but "2" alone if "DL" is listed.
        if (!containsIgnoreCase(hidePortionsUnit, unitName)) {
            if (!amountPart.isEmpty()) {
                stringBuilder.append(" ");
            }
            stringBuilder.append(unitName);
        }

        return stringBuilder.toString();
    }

    public final boolean containsIgnoreCase(List<String> list, String item) {
        // A null list means no unit is hidden.
        if (list == null) {
            return false;
        }
        for (String strItem : list) {
            if (strItem.equalsIgnoreCase(item)) {
                return true;
            }
        }

        return false;
    }

}
