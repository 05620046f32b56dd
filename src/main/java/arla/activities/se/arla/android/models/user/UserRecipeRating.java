/*
 * Realm-persisted rating a user gave a recipe, keyed by the recipe id and stamped with the time
 * the object was created.
 */
package arla.activities.se.arla.android.models.user;

import arla.activities.se.arla.android.models.interfaces.RealmId;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Date;

@RealmClass
public class UserRecipeRating implements RealmModel, RealmId {

	public static String TYPE_NAME = "UserRecipeRating";

	@PrimaryKey
	public Long id;

	@Required
	public Integer rating;

	public Date timestamp;

	public UserRecipeRating() {
		// Stamped on construction only; setRating and setRecipeId leave the time unchanged, and
		// rating stays null until setRating is called.
		this.timestamp = new Date();
	}

	// region Getters & Setters

	public Integer getRating() {
		return rating;
	}

	public void setRecipeId(Long recipeId) {
		this.id = recipeId;
	}

	public void setRating(Integer rating) {
		this.rating = rating;
	}

	// endregion

	@Override
	public Long getId() {
		return id;
	}

}
