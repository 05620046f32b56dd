/*
 * Abstraction over the rate-the-app prompt, letting callers show or dismiss it.
 */
package arla.activities.se.arla.android.app.datasources

interface IRateOurApp {
    fun showRatePrompt()

    fun dismissRatePrompt()
}
