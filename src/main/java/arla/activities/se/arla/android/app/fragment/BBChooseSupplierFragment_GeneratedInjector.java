/*
 * Hilt entry point in FragmentComponent through which the fragment component injects a
 * BBChooseSupplierFragment; OriginatingElement ties it to that fragment class.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BBChooseSupplierFragment.class
)
public interface BBChooseSupplierFragment_GeneratedInjector {
  void inject(BBChooseSupplierFragment bBChooseSupplierFragment);
}
