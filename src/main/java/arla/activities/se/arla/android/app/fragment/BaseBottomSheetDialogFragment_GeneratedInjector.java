/*
 * Hilt entry point in FragmentComponent that lets the fragment component inject a
 * BaseBottomSheetDialogFragment through its inject method.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BaseBottomSheetDialogFragment.class
)
public interface BaseBottomSheetDialogFragment_GeneratedInjector {
  void inject(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment);
}
