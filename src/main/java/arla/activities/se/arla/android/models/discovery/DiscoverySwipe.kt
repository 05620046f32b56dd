package arla.activities.se.arla.android.models.discovery

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class DiscoverySwipe(
	@PrimaryKey var recipeId: Long = 0,
	action: DiscoveryAction = DiscoveryAction.Like,
	var wasRecommended: Boolean = false,
	var timestamp: Date = Date()

) : RealmModel {

	/**
	 * Stored as the enum's name string, so the action persists as a plain field.
	 */
	var rawAction = action.name
		private set

	/**
	 * valueOf throws if a stored name matches no DiscoveryAction constant.
	 */
	val action: DiscoveryAction
		get() = DiscoveryAction.valueOf(rawAction)

	/** A swipe on a recommended recipe is strong: it answers a pick made from the learned scores. */
	val isStrong: Boolean
		get() = wasRecommended
}
