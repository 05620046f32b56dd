/*
 * Base application that owns the app's singleton Dagger component and injects App's fields into
 * itself at startup. componentManager holds a supplier that builds the root component with an
 * ApplicationContextModule wrapping this application, and generatedComponent hands that component
 * out. onCreate runs the one-time injection before the framework's onCreate.
 */
package arla.activities.se.arla.android.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards injectIfNecessary so that App is injected at most once, however often it is called.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_App.this)).build();
        }
      });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so App's fields are set before any startup logic that
    // follows.
    injectIfNecessary();
    super.onCreate();
  }
}
