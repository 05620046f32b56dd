/*
 * Draws one list row: an icon, a fixed gap, then a column of texts whose layout depends on
 * IconListType. The type drives two choices, the vertical alignment of the icon against the text
 * and which texts appear in which theme style. ONE_LINE sets the headline and an optional trailing
 * secondary text side by side. TWO_LINE and THREE_LINE stack a caption-styled headline over
 * body-styled supporting text, differing only in alignment and in whether that text is clipped to
 * one line.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

/**
 * Neither optional text is required. supportingText is ignored for ONE_LINE, and secondaryText is
 * ignored for the two stacked types.
 */
@Composable
fun IconListItem(
    icon: ArlaIcon,
    headline: String,
    supportingText: String? = null,
    secondaryText: String? = null,
    type: IconListType
) {

    // THREE_LINE aligns the icon to the top so it stays beside the headline when the supporting
    // text wraps. The other types center it.
    val vertical = when (type) {
        IconListType.ONE_LINE -> Alignment.CenterVertically
        IconListType.TWO_LINE -> Alignment.CenterVertically
        IconListType.THREE_LINE -> Alignment.Top
    }

    Row(
        modifier = Modifier.padding(spacing(4)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = vertical
    ) {

        Icon(
            painter = icon.loadPainter(),
            contentDescription = ""
        )

        Spacer(modifier = Modifier.width(spacing(3)))

        // Filling the width left after the icon and spacer lets the inner SpaceBetween row push
        // the secondary text to the right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {

            when (type) {
                IconListType.ONE_LINE ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        Text(
                            text = headline,
                            style = ArlaTheme.typography.body1,
                            color = ArlaTheme.colors.textPrimary
                        )

                        // A null or blank value such as "  " both skip the trailing caption.
                        if (secondaryText?.isNotBlank() == true) {
                            Text(
                                text = secondaryText,
                                style = ArlaTheme.typography.caption,
                                color = ArlaTheme.colors.textSecondary
                            )
                        }

                    }
                IconListType.TWO_LINE -> {
                    Text(
                        text = headline,
                        style = ArlaTheme.typography.caption,
                        color = ArlaTheme.colors.textSecondary
                    )

                    // The gap is added even when supportingText is null, so space stays under the
                    // headline.
                    Spacer(modifier = Modifier.height(spacing()))

                    // Unlike ONE_LINE, this checks only for null, so a blank string still renders
                    // an empty Text.
                    if (supportingText != null) {
                        Text(
                            text = supportingText,
                            style = ArlaTheme.typography.body1,
                            color = ArlaTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                IconListType.THREE_LINE -> {
                    Text(
                        text = headline,
                        style = ArlaTheme.typography.caption,
                        color = ArlaTheme.colors.textSecondary
                    )

                    Spacer(modifier = Modifier.height(spacing()))

                    if (supportingText != null) {
                        // No line limit here, so the text wraps freely.
                        Text(
                            text = supportingText,
                            style = ArlaTheme.typography.body1,
                            color = ArlaTheme.colors.textPrimary,
                        )
                    }
                }
            }
        }
    }

}

/**
 * Both when expressions over this enum are exhaustive, so adding a constant requires a branch in
 * each.
 */
enum class IconListType { ONE_LINE, TWO_LINE, THREE_LINE }
