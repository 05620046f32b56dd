/*
 * A single-line, centred label drawn over one rounded GradientDrawable kept for the view's
 * lifetime, so changing the tag colour recolours that same background in place.
 */
package arla.activities.se.arla.android.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A short label on a rounded, coloured background (recipe and article tags). */
public class TagView extends AppCompatTextView {
    public enum Type { MEDIUM }

    private final GradientDrawable background = new GradientDrawable();
    /**
     * Kept beside the drawable so the getter can answer the colour last set.
     */
    private int tagBackgroundColor = 0xFF1F3F8F;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * density);
        background.setColor(tagBackgroundColor);
        setBackground(background);
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        setMaxLines(1);
        // Pixel padding is cut to whole pixels: at density 1.5 the 6 dp and 2 dp become 9 and 3
        // px.
        setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
    }

    /**
     * Type has only MEDIUM, so the size is fixed at 12 sp.
     */
    public void setType(Type type) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    /**
     * Raw pixels, so the size does not follow the user's font scale as sp would.
     */
    public void setTextSizePx(int textSizePx) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
    }

    public int getTagBackgroundColor() {
        return tagBackgroundColor;
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
        background.setColor(color);
    }
}
