/*
 * Outcome of marking a favourite: a sign-in is needed, or it succeeded.
 */
package arla.activities.se.arla.android.models.recipe

enum class MarkAsFavoriteResult { NeedsLogin, Success }
