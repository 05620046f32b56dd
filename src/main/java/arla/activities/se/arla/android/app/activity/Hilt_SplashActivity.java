/*
 * Adds SplashActivity's field injection on top of CoreBaseActivity. Its constructor registers a
 * context listener, and the overriding inject asks the activity component for SplashActivity's
 * injector.
 */
package arla.activities.se.arla.android.app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends CoreBaseActivity {
    /**
     * Once-only guard used by this class's inject override.
     */
    public boolean injected3;

    public Hilt_SplashActivity() {
        this.injected3 = false;
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_SplashActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected3) {
            // Sets the flag first, then casts this to a component holder and its component to the
            // SplashActivity injector; the runtime object must really be a SplashActivity.
            this.injected3 = true;
            ((SplashActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
