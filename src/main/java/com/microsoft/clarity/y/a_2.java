/*
 * Reports whether time is at or past animation.d(); equal values count as reached.
 */
package com.microsoft.clarity.y;

import androidx.compose.animation.core.Animation;

public abstract class a_2 {
    public static boolean a(Animation animation, long time) {
        return time >= animation.d();
    }
}
