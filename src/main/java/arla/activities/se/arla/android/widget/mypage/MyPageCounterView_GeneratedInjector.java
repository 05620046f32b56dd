/*
 * Entry point installed in the ViewComponent. Hilt_MyPageCounterView casts its component to this
 * interface and calls inject to set the view's fields.
 */
package arla.activities.se.arla.android.widget.mypage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = MyPageCounterView.class)
@GeneratedEntryPoint
public interface MyPageCounterView_GeneratedInjector {
    void inject(MyPageCounterView myPageCounterView);
}
