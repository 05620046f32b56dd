/*
 * Adds MainActivity's field injection on top of SharedActivity. Its constructor registers a
 * further context listener, and the overriding inject asks the activity component for
 * MainActivity's injector.
 */
package arla.activities.se.arla.android.app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends SharedActivity {
    /**
     * Once-only guard used by this class's inject override.
     */
    public boolean injected2;

    public Hilt_MainActivity() {
        this.injected2 = false;
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected2) {
            // Sets the flag first, then casts this to a component holder and its component to the
            // MainActivity injector; the runtime object must really be a MainActivity.
            this.injected2 = true;
            ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
