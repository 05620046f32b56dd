/*
 * Holds two Dagger modules for DiscoverViewModel. BindsModule is installed in the view model
 * component and declares no bindings. KeyModule is installed in the singleton component, and its
 * provide always returns true.
 */
package arla.activities.se.arla.android.app.screens.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DiscoverViewModel.class
)
public final class DiscoverViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
