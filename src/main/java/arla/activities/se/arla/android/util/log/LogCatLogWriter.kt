/*
 * Writes log entries to Android logcat, putting the throwable's stack trace on a new line when one
 * is given.
 */
package arla.activities.se.arla.android.util.log

class LogCatLogWriter : Log.LogWriter {

    override fun write(priority: Int, tag: String, message: String?, t: Throwable?) {
        val throwableMessage = if (t == null) "" else  "\n" + android.util.Log.getStackTraceString(t)
        // The string template renders a null message as the text "null".
        android.util.Log.println(priority, tag, "$message$throwableMessage")
    }
}
