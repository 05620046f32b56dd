package arla.activities.se.arla.android.util.flow;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import arla.activities.se.arla.android.util.log.Log;

/**
 * Flows text around a prefix view, such as an image.
 */
public class FlowTextHelper {

	/**
	 * Indents the first lines of the text by the prefix view's width, so the text runs beside the
	 * view. When either view is null, it only logs and leaves the text unset.
	 */
	public static void setFlowText(View prefixView, TextView textView, String description) {
		if(prefixView != null && textView != null){
			// Zero specs are UNSPECIFIED, so the view reports its natural size even before it has
			// been laid out.
			prefixView.measure(0, 0);
			int imageHeight = prefixView.getMeasuredHeight();
			int imageWidth = prefixView.getMeasuredWidth();

			//how many lines should be "indented" to fit next to the image
			int lineCount = Math.round(imageHeight / textView.getPaint().getTextSize());

			SpannableString ss = new SpannableString(description);
			// Example: a 120 px tall view with 40 px text gives 3 indented lines, each shifted by
			// the view's measured width.
			MyLeadingMarginSpan2 span = new MyLeadingMarginSpan2(lineCount, imageWidth);
			ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			textView.setText(ss);
		} else {
			Log.debug("FlowTextHelper", "prefixView || textView == null");
		}
	}


}
