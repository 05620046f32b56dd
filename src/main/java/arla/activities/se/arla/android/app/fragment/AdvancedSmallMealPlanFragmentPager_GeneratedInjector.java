/*
 * Hilt entry point installed in FragmentComponent; the fragment component implements inject to
 * fill the injected fields of an AdvancedSmallMealPlanFragmentPager.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AdvancedSmallMealPlanFragmentPager.class
)
public interface AdvancedSmallMealPlanFragmentPager_GeneratedInjector {
  void inject(AdvancedSmallMealPlanFragmentPager advancedSmallMealPlanFragmentPager);
}
