/*
 * Tracking parameter carrying a recipe id as text under the key_recipe_id resource.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.R

class RecipeId(id: Long) : SimpleTrackingParameter(R.string.key_recipe_id, id.toString())
