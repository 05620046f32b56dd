/*
 * Lets callers read velocity on any motion axis across API levels. Events go in through a,
 * velocities are computed through b or c, and values are read through d. From API 34 the platform
 * tracker handles every axis. Below that, the platform handles X and Y, while other axes go to a
 * VelocityTrackerFallback kept per tracker in the shared map a.
 */
package androidx.core.view;

import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import j$.util.DesugarCollections;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.WeakHashMap;

public final class VelocityTrackerCompat {

    /**
     * Weak keys let a tracker's fallback be dropped once the tracker itself is no longer
     * reachable.
     */
    public static Map a = DesugarCollections.synchronizedMap(new WeakHashMap());

    public static void a(VelocityTracker velocitytracker, MotionEvent motionevent) {
        // The platform tracker is fed every event, whatever its source, before any fallback
        // handling.
        velocitytracker.addMovement(motionevent);
        if (Build.VERSION.SDK_INT >= 34)
            return;
        // rotary encoder events are tracked by the fallback below API 34
        if (motionevent.getSource() == 0x400000)
        {
            if (!a.containsKey(velocitytracker))
            {
                // The fallback is created lazily, so a tracker that never sees a rotary event has
                // no entry, and d returns 0 for its other axes.
                a.put(velocitytracker, new VelocityTrackerFallback());
            }
            ((VelocityTrackerFallback)a.get(velocitytracker)).a(motionevent);
        }
    }

    public static void b(VelocityTracker velocitytracker, int i) {
        // 3.4028235E+38F is Float.MAX_VALUE, so the computed velocities are in effect not capped.
        c(velocitytracker, i, 3.4028235E+38F);
    }

    public static void c(VelocityTracker velocitytracker, int i, float f) {
        velocitytracker.computeCurrentVelocity(i, f);
        // The fallback gets the same units and cap as the platform, so its axes are scaled like X
        // and Y.
        VelocityTrackerFallback fallback = e(velocitytracker);
        if (fallback != null)
        {
            fallback.c(i, f);
        }
    }

    public static VelocityTrackerFallback e(VelocityTracker velocitytracker) {
        return (VelocityTrackerFallback)a.get(velocitytracker);
    }

    public static float d(VelocityTracker velocitytracker, int i) {
        float f;
        if (Build.VERSION.SDK_INT >= 34)
        {
            return Api34Impl.a(velocitytracker, i);
        } else if (i == 0) {
            // Below API 34, axes 0 and 1 (MotionEvent.AXIS_X and AXIS_Y) come straight from the
            // platform tracker.
            return velocitytracker.getXVelocity();
        } else {
            if (i == 1) {
                return velocitytracker.getYVelocity();
            }
            VelocityTrackerFallback fallback = e(velocitytracker);
            // This is the result when no fallback exists for this tracker.
            f = 0.0F;
            if (fallback != null)
                f = fallback.d(i);
        }
        return f;
    }


    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo
    public @interface VelocityTrackableMotionEventAxis {
    }

    @RequiresApi
    public static class Api34Impl {

        @DoNotInline
        public static float a(VelocityTracker velocitytracker, int i) {
            return velocitytracker.getAxisVelocity(i);
        }

        @DoNotInline
        public static float b(VelocityTracker velocitytracker, int i, int j) {
            return velocitytracker.getAxisVelocity(i, j);
        }

        @DoNotInline
        public static boolean c(VelocityTracker velocitytracker, int i) {
            return velocitytracker.isAxisSupported(i);
        }
    }

}
