/*
 * Broadcaster that sends each Message as an intent through LocalBroadcastManager, so it reaches
 * only receivers registered within this app process.
 */
package arla.activities.se.arla.android.app.datasources

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BroadcastManager(private val context: Context): Broadcaster {

    override fun send(message: Message) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(message.toIntent())
    }
}
