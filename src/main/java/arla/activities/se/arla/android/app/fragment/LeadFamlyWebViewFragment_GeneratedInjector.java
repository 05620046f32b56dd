/*
 * Declares the entry point through which the fragment component injects LeadFamlyWebViewFragment,
 * installed in FragmentComponent and tied back to that fragment class.
 */
package arla.activities.se.arla.android.app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LeadFamlyWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LeadFamlyWebViewFragment_GeneratedInjector {
  void inject(LeadFamlyWebViewFragment leadFamlyWebViewFragment);
}
