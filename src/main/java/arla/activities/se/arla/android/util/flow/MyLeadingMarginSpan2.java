/*
 * Gives the first lines of a text a leading margin so the text can flow beside an image. It counts
 * lines itself: drawLeadingMargin sets drawn, and the next getLeadingMargin call uses that flag to
 * advance the count or restart it.
 */
package arla.activities.se.arla.android.util.flow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class MyLeadingMarginSpan2 implements LeadingMarginSpan.LeadingMarginSpan2 {

	public final int lineCount;
	public final int margin;

	public boolean drawn = false;
	public int currentLine = 0;

	public MyLeadingMarginSpan2(int lineCount, int margin) {
		this.margin = margin;
		this.lineCount = lineCount;
	}


	public void reset() {
		drawn = false;
		currentLine = 0;
	}

	public int getLeadingMarginLineCount() {
		return lineCount;
	}

	public int getLeadingMargin(boolean first) {
		currentLine = drawn ? currentLine + 1 : 0;
		drawn = false;
		// currentLine starts at 0, so with lineCount 2 the lines counted 0, 1 and 2 get the margin
		// and later lines get 0.
		return currentLine <= lineCount ? margin : 0;
	}


	public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
		drawn = true;
	}


}
