/*
 * Tracking parameter holding a rating string under the key_label resource key.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.R

class Rating(rating: String) : SimpleTrackingParameter(R.string.key_label, rating)
