/*
 * Tracking parameter that pairs the cookbook key resource with the given id.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.R

class Cookbook(id: String): SimpleTrackingParameter(R.string.tracking_parameter_key_cookbook, id)
