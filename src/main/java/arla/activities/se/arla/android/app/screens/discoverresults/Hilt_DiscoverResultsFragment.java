/*
 * Base class that gives the DiscoverResultsFragment dialog a Hilt context wrapper and injects it
 * on attach. initializeComponentContext builds the wrapper once, around the host context, and both
 * onAttach overloads call it before inject. getContext and onGetLayoutInflater then return
 * contexts tied to this fragment. The injected flag keeps injection to a single run.
 */
package arla.activities.se.arla.android.app.screens.discoverresults;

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

public abstract class Hilt_DiscoverResultsFragment extends ComposeDialogFragment {
  public ContextWrapper componentContext;

  public boolean contextFixed;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Null comes back only while the host context is null and contextFixed is false. contextFixed
    // is assigned only together with componentContext, so once it is true the stored wrapper keeps
    // being returned, even after the host context goes null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * The wrapper and the flag are both computed once, from the first non-null host context. Later
   * attaches reuse them instead of rebuilding.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater and clones the inflater into it. Views
    // inflated for this dialog therefore get a context bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Reattaching is allowed only to the activity the stored wrapper already resolves to. A
    // different activity fails the state check with the message shown. On the first attach the
    // wrapper is null, so the check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((DiscoverResultsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DiscoverResultsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
