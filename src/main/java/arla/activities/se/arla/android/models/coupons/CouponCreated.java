/*
 * Serializable Gson model holding a created coupon's code and its valid-to string, both read from
 * JSON.
 */
package arla.activities.se.arla.android.models.coupons;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponCreated implements Serializable {
    @SerializedName("couponCode")
    private String couponCode;
    @SerializedName("validTo")
    private String validTo;
}
