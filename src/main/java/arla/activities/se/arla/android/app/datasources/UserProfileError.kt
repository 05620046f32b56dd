package arla.activities.se.arla.android.app.datasources

/**
 * Sealed base for user-profile failures, wrapping an optional underlying cause.
 */
sealed class UserProfileError(cause: Throwable?) : Throwable(cause)
