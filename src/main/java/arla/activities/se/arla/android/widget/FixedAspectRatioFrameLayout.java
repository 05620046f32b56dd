/*
 * Sizes a FrameLayout to the largest box with the ratio ratioWidth:ratioHeight that fits inside
 * the width and height it is offered. The ratio is read from XML attributes once, in the
 * constructor, and stays 1:1 when no attributes are given. onMeasure then passes both derived
 * sizes to the parent as EXACTLY specs.
 */
package arla.activities.se.arla.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import arla.activities.R;

public class FixedAspectRatioFrameLayout extends FrameLayout {

    public int ratioWidth = 1;
    public int ratioHeight = 1;

    public FixedAspectRatioFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public final void readAttributes(final Context context, final AttributeSet attrs, final int defStyle) {
        if (attrs == null) {
            return;
        }

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatioFrameLayout, defStyle, 0);
        ratioWidth = typedArray.getInt(1, 1);
        ratioHeight = typedArray.getInt(0, 1);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Height is derived from the offered width first. For example, width 300 at 16:9 gives
        // 300*9/16 = 168, because integer division truncates.
        int calculatedHeight = originalWidth * ratioHeight / ratioWidth;
        int finalWidth;
        int finalHeight;

        // When that height would overflow the offered height, the width is derived from the height
        // instead. For example, height 100 at 16:9 gives width 100*16/9 = 177.
        if (calculatedHeight > originalHeight) {
            finalWidth = originalHeight * ratioWidth / ratioHeight;
            finalHeight = originalHeight;
        } else {
            finalWidth = originalWidth;
            finalHeight = calculatedHeight;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
    }
}
