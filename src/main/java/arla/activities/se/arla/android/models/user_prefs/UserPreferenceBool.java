package arla.activities.se.arla.android.models.user_prefs;

import arla.activities.se.arla.android.models.interfaces.RealmId;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class UserPreferenceBool implements RealmModel, RealmId {

	@PrimaryKey
	public Long prefId;

	public Boolean boolValue;

	public void setPrefId(Long prefId) {
		this.prefId = prefId;
	}

	public Boolean getBoolValue() {
		return boolValue;
	}

	public void setBoolValue(Boolean boolVal) {
		this.boolValue = boolVal;
	}

	@Override
	public Long getId() {
		return prefId;
	}

}
