/*
 * Whether the user profile is signed out or signed in.
 */
package arla.activities.se.arla.android.models.sup

enum class ProfileState { LoggedOut, LoggedIn }
