/*
 * Realm-persisted checked state of a shopping list item, keyed by the item id, which getId returns
 * for RealmId.
 */
package arla.activities.se.arla.android.models.user;

import arla.activities.se.arla.android.models.interfaces.RealmId;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class UserShoppingListCheckedItem implements RealmModel, RealmId {

	@PrimaryKey
	public Long itemId;

	public Boolean checked;

	@Override
	public Long getId() {
		return itemId;
	}
}
