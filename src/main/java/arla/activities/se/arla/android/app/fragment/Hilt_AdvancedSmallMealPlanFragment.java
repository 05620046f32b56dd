/*
 * Hooks a BaseFragment into Hilt. On attach it calls super first so the base context exists, wraps
 * that context in a component context, then runs inject once. Inject hands this object, cast to
 * AdvancedSmallMealPlanFragment, to the fragment component through
 * AdvancedSmallMealPlanFragment_GeneratedInjector. getContext and onGetLayoutInflater expose the
 * wrapper, so inflated views see the component.
 */
package arla.activities.se.arla.android.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdvancedSmallMealPlanFragment extends BaseFragment {
  public ContextWrapper componentContext;

  /**
   * True when Hilt's flag disabling the getContext fix is set; in that case getContext keeps
   * returning the wrapper even after the base context is gone.
   */
  public boolean contextFixed;

  /**
   * Set before the component call, so later onAttach calls skip injection.
   */
  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AdvancedSmallMealPlanFragment_GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the fix on, a detached fragment (null base context) returns null like a plain fragment
    // instead of the old wrapper.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  /**
   * Lazily wraps the base context in the fragment's component context.
   */
  private void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws if the fragment is reattached to a different activity than the one its existing
    // wrapper belongs to.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
