/*
 * Loads a font resource through ResourcesCompat, returning null instead of throwing when the
 * context is null, the id is 0 or loading fails.
 */
package arla.activities.se.arla.android.util.views;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public class Fonts {
    public static Typeface loadFont(Context context, int fontId) {
        if (context == null || fontId == 0) {
            return null;
        }
        try {
            return ResourcesCompat.getFont(context, fontId);
        } catch (Exception e) {
            return null;
        }
    }
}
