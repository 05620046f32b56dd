/*
 * Base class that gives DiscoverFragment a Hilt context wrapper and injects it on attach.
 * initializeComponentContext builds the wrapper once, around the host context, and both onAttach
 * overloads call it before inject. getContext and onGetLayoutInflater then hand out contexts tied
 * to this fragment. The injected flag makes sure injection runs only once.
 */
package arla.activities.se.arla.android.app.screens.discover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import arla.activities.se.arla.android.app.fragment.ComposeBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DiscoverFragment extends ComposeBaseFragment {
  public ContextWrapper componentContext;

  public boolean injected = false;

  public boolean contextFixed;

  @Override
  public Context getContext() {
    // Null is returned only while the host context is null and contextFixed is false. contextFixed
    // is set only where componentContext is set, so once it is true getContext keeps returning the
    // stored wrapper, even when super.getContext() is null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * The null check builds the wrapper and reads the library flag once, from the first non-null
   * host context. Later calls, even after a reattach, reuse both values.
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
    // A new wrapper is built around the inflater on every call, and the inflater is cloned into
    // it. Views inflated through this inflater therefore see a context tied to this fragment, not
    // the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a second attach the stored wrapper must resolve to the same activity; otherwise the state
    // check fails with the given message. On the first attach the wrapper is still null and the
    // check passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((DiscoverFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DiscoverFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
