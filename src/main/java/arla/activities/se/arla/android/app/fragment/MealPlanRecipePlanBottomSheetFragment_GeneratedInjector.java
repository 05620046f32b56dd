/*
 * Entry point on the fragment component for injecting MealPlanRecipePlanBottomSheetFragment, with
 * the fragment class recorded as its originating element.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MealPlanRecipePlanBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MealPlanRecipePlanBottomSheetFragment_GeneratedInjector {
  void inject(MealPlanRecipePlanBottomSheetFragment mealPlanRecipePlanBottomSheetFragment);
}
