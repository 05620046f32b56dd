/*
 * Realm-persisted free-text shopping list entry with its own id and a checked flag; unlike the
 * other user models here it does not implement RealmId, so its id is read through getItemId.
 */
package arla.activities.se.arla.android.models.user;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

@RealmClass
public class UserShoppingListRawItem implements RealmModel {

	@PrimaryKey
	public Long id;

	@Required
	public String rawText;

	@Required
	public Boolean checked;

	public UserShoppingListRawItem() {
		// Starts unchecked, so the required checked field has a value from creation.
		this.setChecked(false);
	}

	// region Getters & Setters

	public Long getItemId() {
		return id;
	}

	public String getRawText() {
		return rawText;
	}

	public Boolean getChecked() {
		return checked;
	}

	public void setItemId(Long itemId) {
		this.id = itemId;
	}

	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public void setRawText(String rawText) {
		this.rawText = rawText;
	}

	// endregion
}
