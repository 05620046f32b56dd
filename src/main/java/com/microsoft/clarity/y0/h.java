/*
 * Creates a PrecomputedText.Params.Builder initialized from the given TextPaint and returns it
 * unbuilt.
 */
package com.microsoft.clarity.y0;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class h {
    public static PrecomputedText.Params.Builder a(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
