/*
 * Shows the cookbook header block built from a CookbookTopSectionData. An icon and the upper-cased
 * recipesHeading sit side by side in a row, with the title and then the description stacked below,
 * all aligned to the start. An outer full-width column paints the theme background, and an inner
 * column adds the padding, so the background reaches the edges around the padded text.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

@Composable
fun CookbookTopSection(
    data: CookbookTopSectionData
) {
    // The background is set on this outer column, so the padding area of the inner column is still
    // filled with colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ArlaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No bottom padding is given, so the description ends flush with the bottom of the
        // section.
        Column(
            modifier = Modifier
                .padding(
                    start = spacing(4),
                    top = spacing(6),
                    end = spacing(4)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = ArlaIcon.cookbookIcon.loadPainter(),
                    contentDescription = "Cookbook icon")

                Text(
                    text = data.recipesHeading.uppercase(),
                    color = ArlaTheme.colors.primary,
                    style = ArlaTheme.typography.headline
                )
            }

            // This gap is a fractional scaledSpacing step, while the gap below uses an integer
            // spacing step.
            Spacer(
                modifier = Modifier.height(scaledSpacing(1.5f))
            )

            Text(
                text = data.title,
                color = ArlaTheme.colors.textPrimary,
                style = ArlaTheme.typography.body
            )

            Spacer(
                modifier = Modifier.height(spacing(2))
            )

            // Only the description uses the secondary text colour and caption style, which sets it
            // apart from the title above.
            Text(
                text = data.description,
                color = ArlaTheme.colors.textSecondary,
                style = ArlaTheme.typography.caption
            )

        }
    }
}
