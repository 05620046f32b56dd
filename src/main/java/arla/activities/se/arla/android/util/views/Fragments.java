/*
 * Null-tolerant wrappers around FragmentManager: listing non-null fragments, fetching an
 * activity's support manager, testing whether a fragment is detached or its activity finishing,
 * popping the whole back stack and removing every fragment. getSupportFragmentManagerSafe and
 * popBackStackSafe catch exceptions and log them through Log.error instead of propagating them.
 */
package arla.activities.se.arla.android.util.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import arla.activities.se.arla.android.util.log.Log;

import java.util.ArrayList;
import java.util.List;

public class Fragments {
    public static List<Fragment> getFragments(final FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return new ArrayList();
        }
        List<Fragment> allFragments = fragmentManager.getFragments();
        List<Fragment> noNulls = new ArrayList<>();
        // Null entries are skipped, and the result is a new list, so callers can iterate and
        // change it without touching the manager's own list.
        for (Fragment f : allFragments) {
            if (f != null) {
                noNulls.add(f);
            }
        }
        return noNulls;
    }

    public static FragmentManager getSupportFragmentManagerSafe(FragmentActivity fragmentActivity) {
        if (fragmentActivity != null) {
            try {
                return fragmentActivity.getSupportFragmentManager();
            } catch (Exception e) {
                Log.error("Fragments", e);
            }
        }
        return null;
    }

    public static boolean isFragmentGone(Fragment fragment) {
        // A fragment counts as gone when it is null, has no activity, its activity is finishing,
        // or it is not added.
        return fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded();
    }

    /**
     * Returns false without popping when the manager is null or its state is saved. An exception is
     * logged and reported as true.
     */
    public static boolean popBackStackSafe(final FragmentManager fragmentManager) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return false;
        }
        try {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry at once; the
            // result says whether anything was popped.
            return fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {
            Log.error("Fragments", e);
            return true;
        }
    }

    public static void removeAllFragments(final FragmentManager fragmentManager) {
        if (fragmentManager != null) {
            // Each fragment gets its own committed remove transaction, and the loop walks the copy
            // from getFragments, so removals do not alter the list being iterated.
            for (Fragment fragment : getFragments(fragmentManager)) {
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
    }
}
