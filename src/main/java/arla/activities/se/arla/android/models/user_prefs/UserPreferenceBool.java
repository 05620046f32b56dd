/*
 * Realm-persisted boolean user preference keyed by a preference id; the value lives in enabled,
 * which stays null until setBoolValue is called, so getBoolValue can return null.
 */
package arla.activities.se.arla.android.models.user_prefs;

import arla.activities.se.arla.android.models.interfaces.RealmId;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class UserPreferenceBool implements RealmModel, RealmId {

	@PrimaryKey
	public Long id;

	public Boolean enabled;

	public void setPrefId(Long prefId) {
		this.id = prefId;
	}

	public Boolean getBoolValue() {
		return enabled;
	}

	public void setBoolValue(Boolean boolVal) {
		this.enabled = boolVal;
	}

	@Override
	public Long getId() {
		return id;
	}

}
