/*
 * Declares the two font families used by the typography: plainFontFamily has only a Normal face,
 * while brandFontFamily has a Black face and a Normal face.
 */
package dk.lorredor.components.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import dk.lorredor.components.R

val plainFontFamily =
  FontFamily(
    Font(R.font.c, FontWeight.Normal),
  )

val brandFontFamily =
  FontFamily(
    Font(R.font.a, FontWeight.Black),
    Font(R.font.b, FontWeight.Normal),
  )
