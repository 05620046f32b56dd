/*
 * FrameLayout base class, built from a Context alone, that has Hilt inject its
 * MealPlansFromAPIView subclass during construction. componentManager creates a
 * ViewComponentManager on its first call and reuses it afterwards, and generatedComponent resolves
 * through it. inject runs the injector at most once per instance, guarded by the injected flag.
 */
package arla.activities.se.arla.android.widget;

import android.content.Context;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MealPlansFromAPIView extends FrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MealPlansFromAPIView(Context context) {
        super(context);
        inject();
    }

    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MealPlansFromAPIView_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
