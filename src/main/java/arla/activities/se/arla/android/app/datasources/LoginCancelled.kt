package arla.activities.se.arla.android.app.datasources

/**
 * Singleton LoginError for a cancelled login; data object gives it readable toString and equality.
 */
data object LoginCancelled : LoginError()
