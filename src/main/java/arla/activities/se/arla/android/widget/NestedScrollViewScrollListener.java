/*
 * Tracks whether targetView is on screen inside scrollView and calls visibilityListener only when
 * that answer flips. Every scroll change reruns the check. Until scrollView and targetView are
 * both set, scroll events do nothing. visible holds the last reported state and starts as false.
 */
package arla.activities.se.arla.android.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class NestedScrollViewScrollListener implements NestedScrollView.OnScrollChangeListener {

    public NestedScrollView scrollView;
    public View targetView;
    public NestedScrollViewVisibilityListener visibilityListener;
    public boolean visible;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        updateVisibility();
    }

    public void updateVisibility() {
        if (scrollView != null && targetView != null) {
            final boolean isVisible = isViewVisible(scrollView, targetView);
            if (visible == isVisible) {
                return;
            }
            visible = isVisible;
            visibilityListener.onVisibilityChanged(isViewVisible(scrollView, targetView));
        }
    }

    /**
     * A view that is not shown counts as invisible; otherwise the result is whatever
     * getLocalVisibleRect reports for the view.
     */
    public final boolean isViewVisible(NestedScrollView parent, View view) {
        if (!view.isShown()) {
            return false;
        }
        final Rect rect = new Rect();
        parent.getHitRect(rect);
        return view.getLocalVisibleRect(rect);
    }

    public interface NestedScrollViewVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
