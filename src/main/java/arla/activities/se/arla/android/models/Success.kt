/*
 * Result case carrying an output, which valueOrNull hands back.
 */
package arla.activities.se.arla.android.models

class Success<Output, Error> (val output: Output) : ArlaResult<Output, Error>()
