/*
 * Entry point in the ViewComponent. Hilt_QuickSearchView casts its component to this interface and
 * calls inject to set the QuickSearchView's fields.
 */
package arla.activities.se.arla.android.widget.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = QuickSearchView.class)
@GeneratedEntryPoint
public interface QuickSearchView_GeneratedInjector {
    void inject(QuickSearchView quickSearchView);
}
