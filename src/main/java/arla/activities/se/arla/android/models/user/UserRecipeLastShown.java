/*
 * Realm-persisted record of when a recipe was last shown, keyed by recipe id so there is one row
 * per recipe; setShownAt stores the time in timestamp.
 */
package arla.activities.se.arla.android.models.user;

import arla.activities.se.arla.android.models.interfaces.RealmId;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class UserRecipeLastShown implements RealmModel, RealmId {

	@PrimaryKey
	public Long recipeId;

	public Long timestamp;

	// region Getters & Setters

	public void setRecipeId(Long recipeId) {
		this.recipeId = recipeId;
	}

	public void setShownAt(Long shownAt) {
		this.timestamp = shownAt;
	}

	// endregion

	@Override
	public Long getId() {
		return recipeId;
	}
}
