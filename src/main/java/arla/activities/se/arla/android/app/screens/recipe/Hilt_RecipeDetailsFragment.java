/*
 * Base dialog fragment that wires Hilt injection into RecipeDetailsFragment. On attach it builds a
 * context wrapper tied to this fragment, then injects the fragment through the
 * RecipeDetailsFragment_GeneratedInjector taken from the fragment's component. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so later lookups go through that wrapper. The
 * three fields are shared state: initializeComponent fills componentContext and contextFixed once,
 * and inject sets injected so that injection happens at most once, even when both onAttach
 * overloads run for one attach.
 */
package arla.activities.se.arla.android.app.screens.recipe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import arla.activities.se.arla.android.app.fragment.ComposeDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecipeDetailsFragment extends ComposeDialogFragment {
    public ContextWrapper componentContext;
    public boolean contextFixed;
    public boolean injected = false;

    private void initializeComponent() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RecipeDetailsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((RecipeDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once the fragment has no host context, null is returned unless the flag read in
        // initializeComponent is true; in that case it falls through and returns componentContext.
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        }
        initializeComponent();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponent();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapped by FragmentComponentManager for
        // this fragment rather than the bare host context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this same activity; attaching to a
        // different one makes checkState fail with the message below, because the old wrapper
        // would still point at the previous activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponent();
        inject();
    }
}
