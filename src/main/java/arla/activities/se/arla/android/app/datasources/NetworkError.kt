/*
 * UserProfileError that keeps its throwable and also passes it to the parent constructor.
 */
package arla.activities.se.arla.android.app.datasources

class NetworkError(val error: Throwable) : UserProfileError(error)
