/*
 * Sums c() and b() of the spec and scales by one million; for example c() = 300 and b() = 50 give
 * 350,000,000, and the three vectors are not read.
 */
package com.microsoft.clarity.y;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public abstract class n {
    public static long a(VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, AnimationVector animationVector, AnimationVector animationVector2, AnimationVector animationVector3) {
        return (vectorizedDurationBasedAnimationSpec.c() + vectorizedDurationBasedAnimationSpec.b()) * 1000000L;
    }
}
