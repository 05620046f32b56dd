/*
 * Base class for CookbooksFragment that creates a component context wrapper on attach and injects
 * the fragment once. Both onAttach overloads call ensureComponentManager() before inject(), so the
 * wrapper exists by the time injection runs. getContext() and onGetLayoutInflater() return wrapped
 * contexts so the fragment component can be reached from them. The wrapper, the flag and the
 * injected state are shared across these methods.
 */
package arla.activities.se.arla.android.app.screens.cookbooks;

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

public abstract class Hilt_CookbooksFragment extends ComposeDialogFragment {
  /**
   * Stays null until ensureComponentManager() first runs, then is kept for the rest of the
   * fragment's life.
   */
  public ContextWrapper componentContext;

  /**
   * Set together with the wrapper; before the first attach it is false, so getContext() returns
   * null when there is no base context.
   */
  public boolean disableGetContextFix;

  /**
   * Ensures that the cast-and-inject sequence runs only once per fragment instance.
   */
  public boolean injected = false;

  /**
   * Only the first call creates anything; repeated calls from getContext() or onAttach reuse the
   * existing wrapper.
   */
  private void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // Marking the fragment as injected before the call means repeated attach callbacks skip
    // injection.
    if (!injected) {
      injected = true;
      ((CookbooksFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CookbooksFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without an attached context, null is returned unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    // Callers get the wrapper instead of the raw base context, so component-aware lookups work
    // through it.
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries a wrapped context, so views inflated through it can reach the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes if this is the first attach or the existing wrapper's activity is the same one;
    // otherwise it throws with the given message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }
}
