package arla.activities.se.arla.android.util.simple;

import com.google.android.material.tabs.TabLayout;

/**
 * Empty callbacks, so subclasses override only the tab events they use.
 */
public class SimpleTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void b(TabLayout.Tab tab) {

    }

    @Override
    public void c(TabLayout.Tab tab) {

    }

}
