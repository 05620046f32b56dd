/*
 * Opens a URL with an ACTION_VIEW intent. openUrl wraps startWebIntent, uses the application
 * instance when the context is null, and shows a long toast when nothing could be started.
 */
package arla.activities.se.arla.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import arla.activities.se.arla.android.R;
import arla.activities.se.arla.android.app.App;
import arla.activities.se.arla.android.util.log.Log;
import arla.activities.se.arla.android.util.views.Activities;

public class Intents {
	
	public static boolean openUrl(Context context, String url) {
        if (context == null) {
            context = App.getAppInstance();
        }
		boolean didOpenUrl = startWebIntent(context, url);
        if (!didOpenUrl) {
            Toast.makeText(context, R.string.no_application_found_to_open_valance, Toast.LENGTH_LONG).show();
        }
        return didOpenUrl;
	}	

	public static boolean startWebIntent(Context context, String webUrl) {
        // Any exception from parsing the URL or starting the activity is logged at debug level and
        // turned into false, so callers only ever see the boolean.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            Activities.startActivityMaybeAnimate(context, i, false);
            return true;

        } catch (Exception e) {
            Log.debug("Intents", "startWebIntent failed", e);
            return false;
        }
	}
	
}
