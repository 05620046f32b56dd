/*
 * Static helpers over a FloatAnimationSpec: one chains two of its methods, the other two turn it
 * into a vectorized spec.
 */
package com.microsoft.clarity.y;

import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

public abstract class j {
    public static float a(FloatAnimationSpec floatAnimationSpec, float f, float f2, float f3) {
        // The result of e is passed as d's first argument, followed by the same three floats.
        return floatAnimationSpec.d(floatAnimationSpec.e(f, f2, f3), f, f2, f3);
    }

    public static VectorizedAnimationSpec b(FloatAnimationSpec floatAnimationSpec, TwoWayConverter twoWayConverter) {
        return floatAnimationSpec.a(twoWayConverter);
    }

    public static VectorizedFloatAnimationSpec c(FloatAnimationSpec floatAnimationSpec, TwoWayConverter twoWayConverter) {
        // The spec is wrapped directly; the converter argument is not read.
        return new VectorizedFloatAnimationSpec(floatAnimationSpec);
    }
}
