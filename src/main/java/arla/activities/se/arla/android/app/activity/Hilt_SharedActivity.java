/*
 * Adds dependency injection and saved-state wiring to an AppCompatActivity subclass. A context
 * listener registered in the constructor calls inject, which gets the activity component through
 * componentManager; that method creates a single ActivityComponentManager on first use under a
 * lock. onCreate stores the manager's SavedStateHandleHolder and onDestroy clears it, tying the
 * holder to one create-to-destroy cycle.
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

public abstract class Hilt_SharedActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in componentManager never returns a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Once-only guard for inject, read and written without locking.
     */
    public boolean injected;
    /**
     * Final lock object for lazy creation of the component manager.
     */
    public final Object lock;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_SharedActivity() {
        this.lock = new Object();
        this.injected = false;
        // Registered here so the listener is in place before the activity's context becomes
        // available.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_SharedActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandle() {
        // The holder field stays null unless the application hosts the component tree; onDestroy
        // checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Only an invalid holder is given the default ViewModel creation extras; a valid one
            // is left as is.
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt's activity factory create the view models it knows, falling back to the
        // platform default factory for the others.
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
            // Set before the injector runs, so a reentrant inject call does nothing; the object
            // passed on must really be a SharedActivity.
            this.injected = true;
            ((SharedActivity_GeneratedInjector) generatedComponent()).inject((SharedActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
