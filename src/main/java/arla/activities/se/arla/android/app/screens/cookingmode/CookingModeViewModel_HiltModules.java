/*
 * Holds two Dagger modules for CookingModeViewModel. BindsModule is installed in the view model
 * component and declares no bindings. KeyModule is installed in the singleton component, and its
 * provide method always returns true.
 */
package arla.activities.se.arla.android.app.screens.cookingmode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = CookingModeViewModel.class
)
public final class CookingModeViewModel_HiltModules {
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
