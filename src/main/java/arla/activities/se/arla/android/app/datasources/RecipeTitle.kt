/*
 * Tracking parameter whose key is the analytics template string and whose value is the recipe
 * title.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.R

class RecipeTitle(title: String) : SimpleTrackingParameter(R.string.tracking_analytics_param_template, title)
