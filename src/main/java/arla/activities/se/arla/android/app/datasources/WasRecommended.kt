package arla.activities.se.arla.android.app.datasources

import arla.activities.R

/**
 * Tracking parameter that pairs the recipe-was-recommended key resource with "true" or "false".
 */
class WasRecommended(
    liked: Boolean,
) : SimpleTrackingParameter(
    R.string.arla_recipeWasRecommended_parameter_key,
    liked.toString(),
)
