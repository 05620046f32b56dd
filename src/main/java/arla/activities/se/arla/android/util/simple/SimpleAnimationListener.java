/*
 * Implements every Animation.AnimationListener callback as a no-op, so subclasses override only
 * the callbacks they need.
 */
package arla.activities.se.arla.android.util.simple;

import android.view.animation.Animation;

public class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
