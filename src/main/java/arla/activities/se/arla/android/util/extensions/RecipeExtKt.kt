package arla.activities.se.arla.android.util.extensions

import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.webImageResource
import dk.lorredor.recipecore.realmModels.Recipe

fun Recipe.getPictureResource(): ArlaImageResource? =
    picture?.url?.let { webImageResource(it) }
