/*
 * Gson wrapper for a "coupons" array; getCoupons never returns null.
 */
package arla.activities.se.arla.android.models.coupons;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CouponListWrapper {
    @SerializedName("coupons")
    private List<Coupon> coupons;

    public List<Coupon> getCoupons() {
        // An absent field yields a new empty list on each call, so additions to it are not kept.
        if (coupons == null)
            return new ArrayList<>();

        return coupons;
    }
}
