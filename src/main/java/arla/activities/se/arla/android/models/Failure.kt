/*
 * Result case carrying only an error, with no output value.
 */
package arla.activities.se.arla.android.models

class Failure<Output, Error> (val error: Error) : ArlaResult<Output, Error>()
