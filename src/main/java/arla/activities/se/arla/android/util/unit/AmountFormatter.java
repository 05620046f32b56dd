/*
 * Turns an amount into display text. Amounts below 10 use Unicode fraction characters for common
 * fractions, amounts below 100 become whole numbers, and amounts from 100 up become multiples of
 * five.
 */
package arla.activities.se.arla.android.util.unit;

import java.text.DecimalFormat;

public class AmountFormatter {
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.#");

    public static String formatAmount(double amount) {
        String amountString;
        int i = (int) amount;
        // The cast drops the fraction toward zero, so for 2.5 i is 2 and fraction is 0.5.
        double fraction = amount - i;
        Character quantityFractionAsCharacter = null;
        if (amount < 10) {
            // Use unicode fraction characters
            if (fraction == 0.25) {
                quantityFractionAsCharacter = 188;
            }
            else if (fraction == 0.5) {
                quantityFractionAsCharacter = 189;
            }
            else if (fraction == 0.75) {
                quantityFractionAsCharacter = 190;
            }
            else if (Math.abs(fraction - 0.333) < 0.0004) {
                quantityFractionAsCharacter = 8531;
            }
            else if (Math.abs(fraction - 0.666) < 0.0007) {
                quantityFractionAsCharacter = 8532;
            }
            // Small values without known fraction quotient are formatted with at most one decimal
            if (quantityFractionAsCharacter == null) {
                amountString = decimalFormat.format(amount);
            }
            else {
                if (i == 0) {
                    amountString = Character.toString((char) quantityFractionAsCharacter.charValue());
                }
                else {
                    // Example: 2.5 gives "2 ½", while 0.5 alone gives "½" with no leading zero.
                    amountString = i + " " + ((char) quantityFractionAsCharacter.charValue());
                }
            }
        }
        else if (amount < 100) {
            amountString = Long.toString(Math.round(amount));
        }
        else {
            // Example: 237 / 5 is 47.4, which rounds to 47, giving "235".
            amountString = Integer.toString(5 * (int) Math.round(amount / 5));
        }
        return amountString;
    }
}
