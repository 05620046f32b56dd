/*
 * Keeps one shared promoted-product list, created lazily. Products are appended only while the
 * promoted-products feature toggle is on, and clear empties the list.
 */
package arla.activities.se.arla.android.util.features.promotedproducts;

import arla.activities.se.arla.android.app.ResetableSingleton;
import arla.activities.se.arla.android.util.features.FeatureToggles;

import java.util.ArrayList;
import java.util.List;

public class PromotedProducts implements ResetableSingleton {
    public final List<Object> products = new ArrayList<>();

    public static PromotedProducts instance = null;

    public static PromotedProducts getInstance() {
        if (instance == null) {
            instance = new PromotedProducts();
        }
        return instance;
    }

    public void clear() {
        products.clear();
    }

    public void addProducts(List<?> products) {
        // While the toggle is off the call is ignored, and products passed then are not picked up
        // if the toggle is turned on later.
        if (FeatureToggles.INSTANCE.isPromotedProductsEnabled()) {
            this.products.addAll(products);
        }
    }

}
