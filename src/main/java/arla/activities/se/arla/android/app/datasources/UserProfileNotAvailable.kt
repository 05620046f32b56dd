package arla.activities.se.arla.android.app.datasources

/**
 * UserProfileError variant that always passes a null cause.
 */
class UserProfileNotAvailable : UserProfileError(null)
