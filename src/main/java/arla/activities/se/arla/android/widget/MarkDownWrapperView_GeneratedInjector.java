/*
 * Entry point installed in Hilt's ViewComponent. Through it, Hilt_MarkDownWrapperView.inject hands
 * a MarkDownWrapperView over for field injection.
 */
package arla.activities.se.arla.android.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MarkDownWrapperView.class)
@GeneratedEntryPoint
public interface MarkDownWrapperView_GeneratedInjector {
    void inject(MarkDownWrapperView markDownWrapperView);
}
