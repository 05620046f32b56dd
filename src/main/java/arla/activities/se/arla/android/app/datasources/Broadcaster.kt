/*
 * Sends a Message; BroadcasterModule binds BroadcastManager as its implementation.
 */
package arla.activities.se.arla.android.app.datasources

interface Broadcaster {

    fun send(message: Message)
}
