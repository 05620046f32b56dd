/*
 * Tracking parameter pairing the key_label string resource with an ingredient name.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.R

class IngredientName(name: String) : SimpleTrackingParameter(R.string.key_label, name)
