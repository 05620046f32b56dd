package arla.activities.se.arla.android.app.datasources

/**
 * Sealed root of login failures, so when-expressions over its subtypes can be exhaustive.
 */
sealed class LoginError
