/*
 * Gives ShoppingListDeliveryFragment a context tied to its Hilt component and runs its member
 * injection on attach. Both onAttach overloads build the wrapped component context before calling
 * inject, and getContext and onGetLayoutInflater hand out wrappers from FragmentComponentManager
 * rather than the raw host context.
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

public abstract class Hilt_ShoppingListDeliveryFragment extends CoreBaseFragment {
  /**
   * Created on the first attach or host-backed getContext call and reused afterwards; stays null
   * while the fragment has no host.
   */
  public ContextWrapper componentContext;

  /**
   * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper after the host context is gone.
   */
  public boolean usesContextFix;

  public boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Runs the member injection only once per instance.
  @Override
  public void inject() {
    if (!injected) {
      // The flag is raised before the component call, so if that call throws, a later attach will
      // not try again.
      injected = true;
      ((ShoppingListDeliveryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()
          ).inject(((ShoppingListDeliveryFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Before any wrapper exists this flag is still false, so a fragment with no host gets null
    // instead of a wrapper around a null context.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapped context, so views inflated for this fragment resolve through its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity fails this check with the given message.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }
}
