/*
 * Completable observer that logs a failure under the "RecipeBookmarkUtils" tag and, once the
 * wrapper reports completion, deletes the bookmark for recipeId from the DB singleton.
 */
package arla.activities.se.arla.android.util.user;

import androidx.fragment.app.Fragment;

import arla.activities.se.arla.android.realm.DB;
import arla.activities.se.arla.android.util.log.Log;
import arla.activities.se.arla.android.util.rx.DisposableCompletableObserverWrapper;

class RecipeBookmarkUtils$1 extends DisposableCompletableObserverWrapper {
    /**
     * Must be set before the work completes; if left at 0, the delete targets recipe id 0.
     */
    public long recipeId;

    @Override
    public void onFailure(final Throwable e) {
        Log.error("RecipeBookmarkUtils", e);
    }

    @Override
    public void onFinished() {
        DB.getInstance().deleteBookmark(recipeId);
    }

    protected RecipeBookmarkUtils$1() {
        super((Fragment) null);
    }
}
