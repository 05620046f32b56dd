/*
 * TextView that can draw its own strike-through: a rounded, 6-pixel-wide stroke across each
 * laid-out line, painted after the normal text. setStrikeThrough stores the flag and invalidates
 * only when the flag changes. onDraw then builds the Paint on first need and draws one path per
 * line.
 */
package arla.activities.se.arla.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class StrikeThroughTextView extends AppCompatTextView {

    /**
     * Created lazily by setupPaint and reused for every later draw, so it stays null until the
     * first strike-through draw.
     */
    public Paint strikePaint = null;
    public boolean strikeThrough = false;

    public StrikeThroughTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void setupPaint(final Context context) {
        if (strikePaint == null) {
            strikePaint = new Paint();
            strikePaint.setColor(context.getResources().getColor(2131100785));
            strikePaint.setStrokeWidth(6);
            strikePaint.setAntiAlias(true);
            strikePaint.setStrokeCap(Paint.Cap.ROUND);
            strikePaint.setStyle(Paint.Style.STROKE);
            strikePaint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (strikeThrough) {
            setupPaint(getContext());
            drawStrikeThrough(canvas);
        }
    }

    public final void drawStrikeThrough(final Canvas canvas) {
        // Returns early on empty text, and also when called directly before any paint exists.
        if (getText().toString().isEmpty()) {
            return;
        }
        if (strikePaint == null) {
            return;
        }

        for (int i = 0, count = getLineCount(); i < count; i++) {
            Rect bounds = new Rect();
            getLineBounds(i, bounds); // Get line bounds

            Path path = new Path();
            // The stroke sits at 55% of the line height below the line's top. For example, a 40 px
            // line gives y = top + 22.
            float midOfLine = (bounds.height() * 0.55f);
            Rect textBounds = new Rect();
            // Get the bounds of the text in the current line
            getPaint().getTextBounds(getText().toString(), getLayout().getLineStart(i), getLayout().getLineEnd(i), textBounds);
            // The number of pixels the stroke extends past each end of the measured text.
            final int providedSpace = 5;

            // Is the text aligned to the right?
            if ((getGravity() & Gravity.RIGHT) == Gravity.RIGHT) {
                // Draw a horizontal line ending at the right edge, as wide as the text in the current line
                path.moveTo(bounds.width() - textBounds.width() - providedSpace, bounds.top + midOfLine);
                path.lineTo(bounds.width() + providedSpace, bounds.top + midOfLine);
            } else {
                // For any gravity without the RIGHT bits, the stroke runs from -5 to 5 past this
                // line's measured text width.
                path.moveTo(-providedSpace, bounds.top + midOfLine);
                path.lineTo(textBounds.width() + providedSpace, bounds.top + midOfLine);
            }
            canvas.drawPath(path, strikePaint); // draw the path
        }
    }

    public void setStrikeThrough(final boolean strikeThrough) {
        if (this.strikeThrough != strikeThrough) {
            this.strikeThrough = strikeThrough;
            invalidate();
        }
    }
}
