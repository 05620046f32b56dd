package arla.activities.se.arla.android.widget;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import arla.activities.se.arla.android.util.log.Log;

import java.lang.reflect.Field;

/**
 * A Scroller that ignores the duration its callers pass and always scrolls for the stored
 * duration, 5000 ms by default.
 */
public class FixedSpeedScroller extends Scroller {

    public int duration = 5000;

    public FixedSpeedScroller(final Context context, final Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Replaces the internal scroller of the given {@link ViewPager} with a {@link FixedSpeedScroller}
     * that uses the given scroll duration.
     *
     * @param viewPager The {@link ViewPager}, on which the scroll duration time is applied to.
     * @param duration The {@link ViewPager} scroll duration time in milliseconds.
     */
    public static void applyScrollDuration(final ViewPager viewPager, int duration) {
        // A null pager is a no-op.
        if (viewPager == null) {
            return;
        }

        try {
            // Replaces the ViewPager field named "mScroller" via reflection. If the lookup, access or set
            // fails, the error is only logged and the pager keeps its previous scroller.
            final Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            Interpolator interpolator = new DecelerateInterpolator();
            FixedSpeedScroller scroll = new FixedSpeedScroller(viewPager.getContext(), interpolator);
            scroll.setDuration(duration);

            // The set happens last, so any earlier failure leaves the pager untouched.
            scroller.set(viewPager, scroll);
        } catch (Exception e) {
            Log.e("FixedSpeedScroller", e);
        }
    }

    /**
     * Sets the animation scroll duration time in milliseconds.
     *
     * @param duration The duration time in milliseconds.
     */
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration) {
        // The requested duration is discarded in favour of this.duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(final int startX, final int startY, final int dx, final int dy) {
        // The no-duration overload also uses the stored duration, so both entry points scroll at
        // the same speed.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
