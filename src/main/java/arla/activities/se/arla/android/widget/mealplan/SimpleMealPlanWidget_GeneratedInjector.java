/*
 * Declares the inject entry point in the view component; Hilt_SimpleMealPlanWidget casts its
 * component to this and calls inject.
 */
package arla.activities.se.arla.android.widget.mealplan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = SimpleMealPlanWidget.class)
@GeneratedEntryPoint
public interface SimpleMealPlanWidget_GeneratedInjector {
    void inject(SimpleMealPlanWidget simpleMealPlanWidget);
}
