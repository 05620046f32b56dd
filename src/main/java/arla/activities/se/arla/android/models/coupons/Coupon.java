/*
 * Serializable Gson model of a coupon. parseInternalValue must be called after deserialization to
 * fill couponIds from the comma-separated internalValue text; until then couponIds stays null.
 */
package arla.activities.se.arla.android.models.coupons;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Coupon implements Serializable {
    @SerializedName("couponId")
    private int couponId;
    @SerializedName("internalValue")
    private String internalValue;

    @SerializedName("name")
    private String name;
    @SerializedName("couponValueText")
    private String couponValueText;
    @SerializedName("value")
    private int value;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("category")
    private String category;
    @SerializedName("stores")
    private List<String> stores;

    public ArrayList couponIds;

    public void parseInternalValue() {
        // A null or empty internalValue returns early and leaves couponIds as it was; otherwise
        // each call replaces the list.
        if (TextUtils.isEmpty(internalValue))
            return;

        // Example: "12, 34" splits into "12" and " 34", spaces are stripped, and both become Long
        // values. A piece that is not a number, such as the empty middle piece of "1,,2", makes
        // Long.valueOf throw NumberFormatException.
        String[] split = internalValue.split(",");
        couponIds = new ArrayList(split.length);

        for (String s : split) {
            if (s != null) {
                String temp = s.replace(" ", "");
                couponIds.add(Long.valueOf(temp));
            }
        }
    }
}
