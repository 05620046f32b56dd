package arla.activities.se.arla.android.util;

import arla.activities.se.arla.android.R;
import arla.activities.se.arla.android.app.ResetableSingleton;
import arla.activities.se.arla.android.models.bb.Basket;
import arla.activities.se.arla.android.models.bb.PickBasketRequest;
import arla.activities.se.arla.android.models.bb.PickBasketRequestRecipeItem;
import arla.activities.se.arla.android.models.user.UserShoppingListRecipe;
import arla.activities.se.arla.android.network.Network;
import arla.activities.se.arla.android.recipedatabase.RecipeDB;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

public class BuyButton implements ResetableSingleton {
    public static BuyButton instance;

    /**
     * Created on first call and then reused; reset() keeps the same instance.
     */
    public static BuyButton getInstance() {
        if (instance == null) {
            instance = new BuyButton();
        }
        return instance;
    }

    /**
     * The whole order item list from db is sent in one request.
     */
    public Single sendShoppingList(RecipeDB db) {
        List orderItems = db.getOrderItems();
        return Network.getInstance().submitBasketItems(orderItems);
    }

    public String getSubscriptionKey() {
        return Util.getStringRes(R.string.buy_button_subscription_key);
    }

    public String getButtonText() {
        return Util.getStringRes(2131951710);
    }

    /**
     * Builds one request item per shopping-list recipe from its id and quantity; an empty list
     * still sends a request with no items.
     */
    public Single pickBasket(Basket vendor, RecipeDB db) {
        List<UserShoppingListRecipe> shoppingListRecipes = db.getShoppingListRecipes();

        List<PickBasketRequestRecipeItem> items = new ArrayList<>();
        for (UserShoppingListRecipe orderItem : shoppingListRecipes) {
            items.add(new PickBasketRequestRecipeItem(orderItem.getId(), orderItem.getQuantity()));
        }

        PickBasketRequest request = new PickBasketRequest(items);

        // The vendor name is passed alongside the request.
        return Network.getInstance().submitPickBasket(vendor.getVendorName(), request);
    }

    /**
     * Holds no state, so a reset has nothing to clear.
     */
    @Override
    public void reset() {
    }
}
