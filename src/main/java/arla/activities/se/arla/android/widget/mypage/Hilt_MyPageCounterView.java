/*
 * Fills a MyPageCounterView's injected fields through Hilt's view component. inject lazily builds
 * a ViewComponentManager for this view and caches it in componentManager. It then asks the manager
 * for the component, casts that to MyPageCounterView_GeneratedInjector, and passes this view to
 * its inject method. The injected flag limits this to once per instance, and later
 * generatedComponent calls reuse the cached manager.
 */
package arla.activities.se.arla.android.widget.mypage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injection runs from the constructor, so injected fields are set before subclass constructor code
 * runs.
 */
public abstract class Hilt_MyPageCounterView extends FrameLayout implements GeneratedComponentManagerHolder {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_MyPageCounterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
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
            // The flag is set before the injector runs, so an inject call made during injection
            // returns at once instead of injecting a second time.
            injected = true;
            ((MyPageCounterView_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
