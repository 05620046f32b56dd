/*
 * Renders a full-width, padded column of text whose layout is chosen by TextListType. ONE_LINE
 * shows only the headline. TWO_LINE and THREE_LINE add a small spacer and then an optional
 * secondary line, which differ only in how that line may grow. The enum at the end selects the
 * branch in the `when`.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

/**
 * subline defaults to null and is ignored by ONE_LINE even when supplied, so callers must pick a
 * multi-line type for it to appear.
 */
@Composable
fun textList(
    headline: String,
    subline: String? = null,
    type: TextListType
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing(4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (type) {
            TextListType.ONE_LINE -> {
                Text(
                    text = headline,
                    color = ArlaTheme.colors.primaryText,
                    style = ArlaTheme.typography.subtitle1
                )
            }
            TextListType.TWO_LINE -> {
                Text(
                    text = headline,
                    color = ArlaTheme.colors.primaryText,
                    style = ArlaTheme.typography.subtitle1
                )

                // The spacer is placed before the null check, so a TWO_LINE item with a null
                // subline still leaves a gap of spacing() below the headline.
                Spacer(
                    modifier = Modifier.height(spacing())
                )

                if (subline != null) {
                    // maxLines = 1 with Ellipsis cuts a long subline to one line ending in an
                    // ellipsis, keeping the item at two lines.
                    Text(
                        text = subline,
                        color = ArlaTheme.colors.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ArlaTheme.typography.body2
                    )
                }
            }
            TextListType.THREE_LINE -> {
                Text(
                    text = headline,
                    color = ArlaTheme.colors.primaryText,
                    style = ArlaTheme.typography.subtitle1
                )

                Spacer(
                    modifier = Modifier.height(spacing())
                )

                if (subline != null) {
                    // Unlike the TWO_LINE branch there is no maxLines or overflow here, so a long
                    // subline wraps onto as many lines as it needs.
                    Text(
                        text = subline,
                        color = ArlaTheme.colors.secondaryText,
                        style = ArlaTheme.typography.body2
                    )
                }
            }
        }
    }
}

enum class TextListType { ONE_LINE, TWO_LINE, THREE_LINE }
