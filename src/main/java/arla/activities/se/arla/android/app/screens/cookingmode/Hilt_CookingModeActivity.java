/*
 * Base class that injects CookingModeActivity as soon as its context exists. The constructor
 * registers a context-available listener, and that listener calls inject. inject looks up this
 * activity's component, casts it to CookingModeActivity_GeneratedInjector, and runs it on the
 * activity.
 */
package arla.activities.se.arla.android.app.screens.cookingmode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import arla.activities.se.arla.android.app.activity.CoreBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CookingModeActivity extends CoreBaseActivity {
  public boolean injected4 = false;

  public Hilt_CookingModeActivity() {
    super();
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    // The flag is set before the injection runs, so a second call from the listener or a subclass
    // does nothing. It stays true even if the first injection threw.
    if (!injected4) {
      injected4 = true;
      ((CookingModeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CookingModeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
