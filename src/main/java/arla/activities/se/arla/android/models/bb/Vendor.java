/*
 * Gson model of a vendor. displayName and name read back as empty strings when missing, while
 * description, logoUrl and deliveryOptions may return null. Basket checks deliveryOptions for null
 * itself.
 */
package arla.activities.se.arla.android.models.bb;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Vendor {
    @SerializedName("displayName")
    private String displayName;

    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("description")
    private String description;

    /**
     * Basket.getDeliveryOption looks for the strings "pickup" and "delivery" in this list.
     */
    @SerializedName("deliveryOptions")
    private List<String> deliveryOptions;

    @SerializedName("name")
    private String name;

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        if (displayName != null) {
            return displayName;
        } else {
            return "";
        }
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<String> getDeliveryOptions() {
        return deliveryOptions;
    }

    public String getName() {
        if (name != null) {
            return name;
        } else {
            return "";
        }
    }
}
