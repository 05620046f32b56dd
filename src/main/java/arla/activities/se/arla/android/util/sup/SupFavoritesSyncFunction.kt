/*
 * RxJava mapping step that rebuilds local recipe bookmarks from a profile response, then passes
 * the same response on unchanged.
 */
package arla.activities.se.arla.android.util.sup

import arla.activities.se.arla.android.models.sup.SUPProfileResponse
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
import arla.activities.se.arla.android.realm.DB

import io.reactivex.rxjava3.functions.Function

internal object SupFavoritesSyncFunction : Function<SUPProfileResponse, SUPProfileResponse> {

    override fun apply(supProfileResponse: SUPProfileResponse): SUPProfileResponse {
        // Runs before the loop, so this call happens even when the response holds no favorites.
        DB.getInstance().markBookmarksSynced()
        for (content in supProfileResponse.rdbFavoriteContent) {
            val uid = content.uidAsLong
            // Content without a usable long uid is skipped and gets no bookmark.
            if (uid != null) {
                // re-create favorites from API response content
                val bookmark = UserRecipeBookmark()
                bookmark.setRecipeId(uid)
                // The bookmark id is the content's creation time in milliseconds.
                bookmark.setBookmarkId(content.createdTimeMillis)
                bookmark.setIsSynced(true)
                DB.getInstance().saveBookmark(bookmark)
            }
        }

        return supProfileResponse
    }
}
