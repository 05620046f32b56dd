/*
 * LinearLayout base class that has Hilt inject its MarkDownWrapperView subclass as soon as the
 * super constructor returns. The ViewComponentManager is created on first use and then cached, and
 * generatedComponent resolves through it. inject casts that component to the injector interface
 * and runs it once per instance, because the injected flag is set before the call.
 */
package arla.activities.se.arla.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MarkDownWrapperView extends LinearLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MarkDownWrapperView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * This is an overridable factory that componentManager calls only while no manager is cached
     * yet.
     */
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
            ((MarkDownWrapperView_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
