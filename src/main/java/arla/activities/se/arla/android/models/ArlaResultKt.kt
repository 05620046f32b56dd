/*
 * Exhaustive over the sealed result: Success yields its output, and Failure yields null.
 */
package arla.activities.se.arla.android.models

val <Output, Error> ArlaResult<Output, Error>.valueOrNull
    get() = when(this) {
        is Success -> output
        is Failure -> null
    }
