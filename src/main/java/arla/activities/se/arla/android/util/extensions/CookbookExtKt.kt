package arla.activities.se.arla.android.util.extensions

import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.webImageResource
import dk.lorredor.usercore.realmModels.Cookbook

/**
 * Null when there is no cover URL, so callers can fall back.
 */
fun Cookbook.getCoverImageResource(): ArlaImageResource? =
    coverImageUrl?.let { webImageResource(it) }
