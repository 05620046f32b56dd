/*
 * Holds one shared coupon list, created lazily on first use, that grows through addCoupons and is
 * emptied by clear. It also builds the Basic authorization header for coupon requests from a
 * string resource.
 */
package arla.activities.se.arla.android.util.features.coupons;

import android.util.Base64;

import arla.activities.se.arla.android.R;
import arla.activities.se.arla.android.app.ResetableSingleton;
import arla.activities.se.arla.android.models.coupons.CouponListWrapper;
import arla.activities.se.arla.android.util.Util;

import java.util.ArrayList;
import java.util.List;

public class Coupons implements ResetableSingleton {
    public final List<Object> coupons = new ArrayList<>();

    public static Coupons instance = null;

    public static Coupons getInstance() {
        if (instance == null) {
            instance = new Coupons();
        }
        return instance;
    }

    public String getAuthHeader() {
        String toEncode = Util.getStringRes(R.string.autheader_coupons_pwd);
        // NO_WRAP keeps the Base64 output on a single line, so the header value contains no line
        // breaks.
        byte[] encodedBytes = Base64.encode(toEncode.getBytes(), Base64.NO_WRAP);
        return "Basic " + new String(encodedBytes);
    }

    public void clear() {
        coupons.clear();
    }

    public void addCoupons(CouponListWrapper couponListWrapper) {
        // Appends without checking for duplicates, so adding the same wrapper twice lists its
        // coupons twice.
        coupons.addAll(couponListWrapper.getCoupons());
    }

}
