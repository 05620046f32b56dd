/*
 * Groups two modules for CookbookDetailsViewModel: an empty BindsModule for the view-model
 * component, and a KeyModule for the activity-retained component.
 */
package arla.activities.se.arla.android.app.screens.cookbooks;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CookbookDetailsViewModel.class
)
public final class CookbookDetailsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; the value carries no data beyond being present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
