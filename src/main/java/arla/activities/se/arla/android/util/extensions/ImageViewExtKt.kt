/*
 * Tints an ImageView through ImageViewCompat, using either a colour int or a colour resource.
 */
package arla.activities.se.arla.android.util.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

fun ImageView.setImageTintColor(colorInt: Int) =
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(colorInt))

/**
 * Resolves the resource with the view's own context, so the colour follows that context's theme
 * and configuration.
 */
fun ImageView.setImageTintColorRes(@ColorRes colorRes: Int) =
    setImageTintColor(ContextCompat.getColor(context, colorRes))
