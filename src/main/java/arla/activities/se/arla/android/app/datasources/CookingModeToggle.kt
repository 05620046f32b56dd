/*
 * Tracking parameter that pairs the cooking-mode key resource with the enable string.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.R

class CookingModeToggle(val enable: String): SimpleTrackingParameter(R.string.tracking_parameter_key_cookingmode, enable)
