/*
 * Entry point installed in Hilt's ViewComponent. Through it, Hilt_MealPlansFromAPIView.inject
 * hands a MealPlansFromAPIView over for field injection.
 */
package arla.activities.se.arla.android.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MealPlansFromAPIView.class)
@GeneratedEntryPoint
public interface MealPlansFromAPIView_GeneratedInjector {
    void inject(MealPlansFromAPIView mealPlansFromAPIView);
}
