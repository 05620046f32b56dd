/*
 * Hilt entry point in FragmentComponent; Hilt_AdvancedSmallMealPlanFragment.inject casts the
 * component to this interface and calls inject on itself to fill its fields.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AdvancedSmallMealPlanFragment.class
)
public interface AdvancedSmallMealPlanFragment_GeneratedInjector {
  void inject(AdvancedSmallMealPlanFragment advancedSmallMealPlanFragment);
}
