/*
 * Realm-persisted bookmark of a recipe, keyed by the recipe id, with a soft-delete flag, a sync
 * flag and a timestamp that also serves as the bookmark id.
 */
package arla.activities.se.arla.android.models.user;

import arla.activities.se.arla.android.models.interfaces.RealmId;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

@RealmClass
public class UserRecipeBookmark implements RealmModel, RealmId {

	@PrimaryKey
	public Long id;

	@Required
	public Boolean isDeleted;

	@Required
	public Long timestamp;

	@Required
	public Boolean hasBeenSynced;

	/**
	 * New instances start not deleted and not synced, so both required Boolean fields hold a value
	 * from creation.
	 */
	public UserRecipeBookmark() {
		this.setIsDeleted(false);
		this.setIsSynced(false);
	}

	// region Getters & Setters

	public Long getBookmarkId() {
		// The bookmark id and the timestamp are one stored value, read and written through either
		// name.
		return timestamp;
	}

	public void setRecipeId(Long recipeId) {
		this.id = recipeId;
	}

	public void setIsDeleted(Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setBookmarkId(Long bookmarkId) {
		this.timestamp = bookmarkId;
	}

	public void setIsSynced(Boolean isSynced) {
		this.hasBeenSynced = isSynced;
	}

	// endregion

	@Override
	public Long getId() {
		return id;
	}
}
