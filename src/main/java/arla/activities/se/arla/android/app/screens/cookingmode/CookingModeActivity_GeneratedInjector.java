/*
 * Declares the Hilt entry point, installed in the activity component, whose one inject method
 * Hilt_CookingModeActivity calls to fill the injected members of CookingModeActivity.
 */
package arla.activities.se.arla.android.app.screens.cookingmode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = CookingModeActivity.class
)
public interface CookingModeActivity_GeneratedInjector {
  void inject(CookingModeActivity cookingModeActivity);
}
