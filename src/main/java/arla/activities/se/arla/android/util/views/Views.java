/*
 * Animates views open and closed by driving LayoutParams.height from an Animation and requesting
 * layout of the whole subtree on every frame. collapse and expand derive the duration from the
 * view's height in density-independent units, capped at 300 ms, then call collapseAnimated or
 * expandAnimated. Expansion ends in animateHeight, which starts at height 1 and finishes at
 * WRAP_CONTENT. TextViews are sized from their line count, padding and margins through a callback
 * registered with ViewExtKt.addOnGlobalLayoutListenerOnce, not by measuring.
 */
package arla.activities.se.arla.android.util.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import arla.activities.se.arla.android.util.extensions.ViewExtKt;

public class Views {
    public static void relayout(View v) {
        requestLayoutTree(v);
    }

    public static void collapse(final View v) {
        if (v == null) {
            return;
        }
        collapseAnimated(v, getAnimationHeight(v, AnimationType.COLLAPSE));
    }

    public static void collapseAnimated(final View v, int duration) {
        if (v == null) {
            return;
        }
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden with GONE; its layout params keep the last
                // interpolated height.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // Height shrinks linearly: an initial 200 px at interpolated time 0.25 gives
                    // 200 - 50 = 150.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    relayout(v);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(duration);
        v.startAnimation(a);
    }

    public static void expand(final View v) {
        if (v == null) {
            return;
        }
        expandAnimated(v, getAnimationHeight(v, AnimationType.EXPAND));
    }

    public static void expandAnimated(final View v, int duration) {
        if (v == null) {
            return;
        }
        if (v instanceof TextView) {
            ViewExtKt.addOnGlobalLayoutListenerOnce(v, () -> expandTextView(v, duration));
        } else {
            // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the view's
            // unconstrained natural height.
            v.measure(0, 0);
            final int targetHeight = v.getMeasuredHeight();
            animateHeight(v, duration, targetHeight);
        }
    }

    public static void animateHeight(View view, int duration, int targetHeight) {
        // The view is made visible at 1 px so the animation grows it from almost nothing up to the
        // target.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // The fixed target is swapped for WRAP_CONTENT on the last frame, so later
                    // content changes can still resize the view.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    relayout(view);
                } else {
                    view.getLayoutParams().height = (int) (targetHeight * interpolatedTime);
                    relayout(view);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration);
        view.startAnimation(a);
    }

    public enum AnimationType {COLLAPSE, EXPAND}

    public static int getTargetHeight(final View view, AnimationType animationType) {
        if (animationType == AnimationType.EXPAND) {
            // Only expansion measures; collapsing uses the height from the last layout pass.
            view.measure(0, 0);
        }
        return view.getMeasuredHeight();
    }

    public static int getAnimationHeight(final View v, AnimationType animationType) {
        // Pixels divided by density give dp, used directly as milliseconds: 450 px at density 3.0
        // gives 150 ms, and anything of 300 dp or more is capped at 300.
        int height = (int) (getTargetHeight(v, animationType) / v.getContext().getResources().getDisplayMetrics().density);
        int minHeight = 300;
        return Math.min(height, minHeight);
    }

    public static void expandTextView(View v, int duration) {
        // Nothing is animated when the hosting activity is missing, finishing or destroyed.
        if (Activities.isActivityGone(Activities.getAppCompatActivity(v.getContext()))) {
            return;
        }
        TextView tv = (TextView) v;
        // Three lines of 40 px with 8 px padding top and bottom give 136 px before margins; the
        // cast below requires MarginLayoutParams.
        int textHeight = tv.getLineCount() * tv.getLineHeight() + v.getPaddingTop() + v.getPaddingBottom();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        int targetHeight = textHeight + lp.topMargin + lp.bottomMargin;
        animateHeight(v, duration, targetHeight);
    }

    public static void requestLayoutTree(View v) {
        if (v == null){
            return;
        }
        // Layout is requested on every descendant recursively, so each child re-measures against
        // the changing height.
        v.requestLayout();

        if (v instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                requestLayoutTree(viewGroup.getChildAt(i));
            }
        }
    }
}
