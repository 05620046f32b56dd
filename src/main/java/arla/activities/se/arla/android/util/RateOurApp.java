/*
 * Decides when to ask for an app rating, combining in-memory flags for the current process with
 * counts stored in SharedPrefs. recordSession and maybeRecordSession raise a persisted interaction
 * count. showRateDialog checks shouldShowPrompt, then shows the dialog and updates the counters.
 */
package arla.activities.se.arla.android.util;

import androidx.fragment.app.FragmentActivity;

import arla.activities.se.arla.android.app.ResetableSingleton;
import arla.activities.se.arla.android.util.dialogs.Dialogs;
import arla.activities.se.arla.android.util.dialogs.RateOurAppDialog;
import arla.activities.se.arla.android.util.user.SharedPrefs;

import java.util.Random;

public class RateOurApp implements ResetableSingleton {
    public static RateOurApp instance = null;

    public boolean rated = false;
    public boolean firstSession = true;
    public boolean eligibleForPrompt = false;

    public static RateOurApp getInstance() {
        if(instance == null) {
            instance = new RateOurApp();
        }
        return instance;
    }

    public boolean showRateDialog(FragmentActivity activity) {
        if (!shouldShowPrompt())
            return false;

        boolean didOpenDialog = Dialogs.INSTANCE.showDialogSafely(activity, RateOurAppDialog.newInstance().setCallback(new RateOurAppDialog.Callback() {
            @Override
            public void onDismissed() {
                // Dismissing blocks further prompts only in memory, until reset. Rating also
                // persists the done flag and the star count.
                rated = true;
            }

            @Override
            public void onRated(int stars) {
                rated = true;

                SharedPrefs.getInstance().setRateOurAppDone(true);
                SharedPrefs.getInstance().setRateOurAppVersion("8.10.4");
                SharedPrefs.getInstance().setRateOurAppRating(stars);
            }
        }));

        // Showing the dialog counts as a showing even if the user dismisses it. It also marks this
        // process as rated and restarts the interaction count from zero.
        if (didOpenDialog) {
            SharedPrefs prefs = SharedPrefs.getInstance();
            int dialogCount = prefs.getRateOurAppDialogShownCount();
            prefs.setRateOurAppDialogShownCount(dialogCount + 1);
            rated = true;
            prefs.setRateOurAppInteractionCount(0);
        }

        return didOpenDialog;
    }

    /**
     * Checks run in order and have side effects: the first call always returns false and clears
     * firstSession, and a persisted done flag sets rated. For example, eligible, not rated, shown
     * twice and 15 interactions gives true, while 14 interactions or three earlier showings gives
     * false.
     */
    public final boolean shouldShowPrompt() {
        if (firstSession) {
            firstSession = false;
            return false;

        } else if (!eligibleForPrompt) {
            return false;

        } else if (rated) {
            return false;

        } else if (SharedPrefs.getInstance().isRateOurAppDone()) {
            rated = true;
            return false;

        } else if (SharedPrefs.getInstance().getRateOurAppDialogShownCount() >= 3) {
            return false;

        } else if (SharedPrefs.getInstance().getRateOurAppInteractionCount() < 15) {
            return false;
        }

        return true;
    }

    public void recordSession() {
        // Once rated in this process, sessions no longer raise the count or make the prompt
        // eligible.
        if (!rated) {
            eligibleForPrompt = true;
            SharedPrefs.getInstance().setRateOurAppInteractionCount(SharedPrefs.getInstance().getRateOurAppInteractionCount() + 1);
        }
    }

    public void maybeRecordSession() {
        Random r = new Random();
        if (r.nextBoolean()) { // Fifty percent chance
            recordSession();
        }
    }

    /**
     * Restores only the in-memory flags; the persisted counts and done flag stay.
     */
    @Override
    public void reset() {
        this.rated = false;
        this.firstSession = true;
        this.eligibleForPrompt = false;
    }
}
