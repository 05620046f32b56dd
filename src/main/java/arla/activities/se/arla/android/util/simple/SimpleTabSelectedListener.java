/*
 * Implements every tab selection callback with an empty body, so a subclass can override only the
 * ones it uses.
 */
package arla.activities.se.arla.android.util.simple;

import com.google.android.material.tabs.TabLayout;

public class SimpleTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
