/*
 * Static helpers that start or finish activities with one fixed pair of transition animations and
 * check whether the activity behind a Context is still live. getAppCompatActivity unwraps
 * ContextWrapper layers to find the activity; isContextGone and startActivityMaybeAnimate build on
 * it, so a Context without an AppCompatActivity behind it counts as gone and gets no transition.
 */
package arla.activities.se.arla.android.util.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public class Activities {
    public static void finishWithTransition(Activity activity) {
        if (activity != null) {
            // finish() comes first because Android applies overridePendingTransition to a
            // transition that was just requested by finish() or startActivity().
            activity.finish();
            applyTransition(activity);
        }
    }

    public static AppCompatActivity getAppCompatActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            // Each pass peels one wrapper; reaching a non-wrapper base context ends the loop with
            // null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isContextGone(Context context) {
        return isActivityGone(getAppCompatActivity(context));
    }

    public static void applyTransition(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(2130771998, 2130772000);
        }
    }

    public static void startActivityWithTransition(Context context, Intent intent) {
        startActivityMaybeAnimate(context, intent, true);
    }

    public static void startActivityMaybeAnimate(Context context, Intent intent, boolean animate) {
        if (context != null && intent != null) {
            context.startActivity(intent);
            if (animate) {
                // The animation is applied only if the context unwraps to an AppCompatActivity,
                // since applyTransition ignores null.
                applyTransition(getAppCompatActivity(context));
            }
        }
    }
}
