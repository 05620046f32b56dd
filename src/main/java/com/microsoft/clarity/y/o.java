/*
 * Returns false for any spec; the argument is never read.
 */
package com.microsoft.clarity.y;

import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public abstract class o {
    public static boolean a(VectorizedFiniteAnimationSpec vectorizedFiniteAnimationSpec) {
        return false;
    }
}
