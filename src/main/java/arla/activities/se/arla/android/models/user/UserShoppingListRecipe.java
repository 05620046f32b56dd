/*
 * Realm-persisted quantity of a recipe on the shopping list, keyed by recipe id; quantity has no
 * default and stays null until setQuantity is called.
 */
package arla.activities.se.arla.android.models.user;

import arla.activities.se.arla.android.models.interfaces.RealmId;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class UserShoppingListRecipe implements RealmModel, RealmId {

	@PrimaryKey
	public Long id;

	public Integer quantity;

	// region Getters & Setters

	public Integer getQuantity() {
		return quantity;
	}

	public void setRecipeId(Long recipeId) {
		this.id = recipeId;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	// endregion

	@Override
	public Long getId() {
		return id;
	}
}
