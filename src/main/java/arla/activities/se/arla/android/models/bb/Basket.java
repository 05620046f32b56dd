/*
 * Gson model of a vendor basket whose accessors turn missing JSON fields into defaults: counts
 * become 0 and vendor names become empty strings, while description and logo URL stay null.
 * getDeliveryOption chooses a DeliveryOption from the vendor's option strings.
 * getNotMatchedIngredientsText joins the names of unmatched ingredients into one display text.
 */
package arla.activities.se.arla.android.models.bb;

import arla.activities.se.arla.android.util.Util;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Basket {
    @SerializedName("vendor")
    private Vendor vendor;

    @SerializedName("ingredientCount")
    private Integer ingredientCount;

    @SerializedName("matchedCount")
    private Integer matchedCount;

    @SerializedName("notMatchedIngredients")
    private List<BBIngredient> notMatchedIngredients;

    public int getIngredientCount() {
        if (ingredientCount != null) {
            return ingredientCount;
        } else {
            return 0;
        }
    }

    public int getMatchedCount() {
        if (matchedCount != null) {
            return matchedCount;
        } else {
            return 0;
        }
    }

    public String getNotMatchedIngredientsText() {
        // A null or empty list gives an empty string. Otherwise each name, passed through
        // Util.capitalizeFirst with false, is followed by a newline. For example, "milk" and
        // "eggs" become two lines, and trim removes the trailing newline.
        if (notMatchedIngredients != null && notMatchedIngredients.size() != 0) {
            StringBuilder sb = new StringBuilder();

            for (BBIngredient i : notMatchedIngredients) {
                String name = Util.capitalizeFirst(i.getName(), false);
                sb.append(name).append("\n");
            }

            return sb.toString().trim();
        }

        return "";
    }

    public DeliveryOption getDeliveryOption() {
        if (vendor != null) {
            List<String> options = vendor.getDeliveryOptions();

            // pickup is checked first, so a vendor that lists both pickup and delivery gets
            // PICK_UP. No vendor, null options or neither string falls back to
            // DeliveryOption.getDefault().
            if (options != null && options.contains("pickup")) {
                return DeliveryOption.PICK_UP;
            }

            if (options != null && options.contains("delivery")) {
                return DeliveryOption.DELIVERY;
            }
        }

        return DeliveryOption.getDefault();
    }

    public String getVendorDescription() {
        if (vendor != null) {
            return vendor.getDescription();
        }

        return null;
    }

    public String getVendorDisplayName() {
        if (vendor != null) {
            return vendor.getDisplayName();
        }

        return "";
    }

    public String getVendorLogoUrl() {
        if (vendor != null) {
            return vendor.getLogoUrl();
        }

        return null;
    }

    public String getVendorName() {
        if (vendor != null) {
            return vendor.getName();
        }

        return "";
    }

    public boolean hasNotMatchedIngredients() {
        return notMatchedIngredients != null && notMatchedIngredients.size() > 0;
    }
}
