/*
 * Declares the inject entry point installed in the view component; Hilt_MealPlanFlatView casts its
 * component to this and calls inject.
 */
package arla.activities.se.arla.android.widget.mealplan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MealPlanFlatView.class)
@GeneratedEntryPoint
public interface MealPlanFlatView_GeneratedInjector {
    void inject(MealPlanFlatView mealPlanFlatView);
}
