/*
 * Sealed result type: Success carries an output and Failure carries an error.
 */
package arla.activities.se.arla.android.models

sealed class ArlaResult<Output, Error>
