/*
 * Chains two calls on a vectorized spec: f's result becomes e's first argument, followed by the
 * same three vectors.
 */
package com.microsoft.clarity.y;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public abstract class m {
    public static AnimationVector a(VectorizedAnimationSpec v, AnimationVector initialVelocity, AnimationVector targetValue, AnimationVector initialValue) {
        return v.e(v.f(initialVelocity, targetValue, initialValue), initialVelocity, targetValue, initialValue);
    }
}
