/*
 * Turns a cookbook's cover image URL into a web image resource, or gives null when the cookbook
 * has no URL.
 */
package arla.activities.se.arla.android.util.extensions

import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.webImageResource
import dk.lorredor.usercore.realmModels.Cookbook

val Cookbook.coverImageResource: ArlaImageResource?
    get() = coverImageUrl?.let { webImageResource(it) }
