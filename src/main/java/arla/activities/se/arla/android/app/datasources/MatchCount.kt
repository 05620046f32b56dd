/*
 * Tracking parameter reporting a count as text under the key_label resource key.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.R

class MatchCount(count: Int) : SimpleTrackingParameter(R.string.key_label, count.toString())
