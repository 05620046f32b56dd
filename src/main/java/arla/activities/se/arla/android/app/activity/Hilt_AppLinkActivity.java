/*
 * Adds dependency injection and saved-state wiring to an AppCompatActivity subclass. The
 * constructor registers a context listener that calls inject, and inject reaches the activity
 * component through componentManager, which builds one ActivityComponentManager lazily under a
 * lock. onCreate then takes the SavedStateHandleHolder from that same manager, and onDestroy
 * clears it, so the holder's lifetime matches one create-to-destroy cycle of the activity.
 */
package arla.activities.se.arla.android.app.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppLinkActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Once-only guard for inject; it is not synchronized and relies on inject being called on one
     * thread.
     */
    public boolean injected;
    /**
     * Final monitor for lazy manager creation, so every thread locks the same object.
     */
    public final Object lock;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_AppLinkActivity() {
        this.lock = new Object();
        this.injected = false;
        // Done in the constructor so the listener is in place before androidx reports the context
        // as available.
        addContextListener();
    }

    public final void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_AppLinkActivity.this.inject();
            }
        });
    }

    public final void initSavedStateHandle() {
        // When the application does not host the component tree, the holder field stays null and
        // onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // An invalid holder is seeded with this activity's default ViewModel creation extras
            // before anything reads from it.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * This hook can be overridden, and componentManager calls it at most once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory builds the view models it knows and falls back to the platform
        // default passed in here for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so a nested inject call during injection
            // returns at once instead of injecting twice.
            this.injected = true;
            ((AppLinkActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
