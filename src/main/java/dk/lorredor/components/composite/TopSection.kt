/*
 * Lays out a vertical header block built from one TopSectionData: a clickable star rating with its
 * number and review count, a title, a line with an optional time and the ingredients text, a
 * description, and, unless fromDiscover is set, a row of three equally weighted action buttons.
 * The composable holds no state of its own. Every text comes from the data object, and every tap
 * is passed on to a lambda stored on it. The fromDiscover flag changes two things together: the
 * bottom padding and whether the action row is drawn.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.StarRating
import dk.lorredor.components.StarRatingConfig
import dk.lorredor.components.StarRatingValue
import dk.lorredor.components.TextIconButton
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

@Composable
fun TopSection(
    topSectionData: TopSectionData
) {
    // Computed once and reused as the top gap of the title, the info row, the description and the
    // action row, so these gaps stay equal.
    val space3 = spacing(3)
    // Bottom padding depends on fromDiscover: spacing(6) when the action row is hidden and the
    // block ends at the description, spacing(4) when the buttons are shown.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ArlaTheme.colors.background)
            .padding(start = spacing(4), top = spacing(6), end = spacing(4), bottom = if (topSectionData.fromDiscover) spacing(6) else spacing(4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The stars are a static, display-only value; a tap anywhere on them calls
            // onRatingClick instead of changing the rating.
            StarRating(
                value = StarRatingValue.createStaticRating(topSectionData.rating),
                modifier = Modifier.clickable { topSectionData.onRatingClick.invoke() },
                config = StarRatingConfig.defaultConfig(),
            )

            // Prints the same rating next to the stars in its toString form, with no rounding or
            // formatting applied.
            Text(
                text = topSectionData.rating.toString(),
                modifier = Modifier
                    .padding(start = spacing(2)),
                color = ArlaTheme.colors.textPrimary,
                style = ArlaTheme.typography.label
            )

            // Review count is wrapped in parentheses, so 12 is shown as "(12)".
            Text(
                text = "(${topSectionData.reviews})",
                modifier = Modifier
                    .padding(start = spacing()),
                color = ArlaTheme.colors.textSecondary,
                style = ArlaTheme.typography.caption
            )
        }

        Text(
            text = topSectionData.title,
            modifier = Modifier
                .padding(top = space3, end = spacing(2)),
            color = ArlaTheme.colors.textPrimary,
            style = ArlaTheme.typography.title
        )

        // IntrinsicSize.Max gives the row a definite height equal to its tallest child. The
        // fillMaxHeight divider below needs this so it spans the text height instead of the full
        // available height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .padding(top = space3),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A time that is empty or only whitespace drops the clock icon, the time text and the
            // divider together, leaving only the ingredients text in the row.
            if (topSectionData.time.isNotBlank()) {
                Image(
                    painter = ArlaIcon.clock.loadPainter(),
                    contentDescription = ""
                )
                Text(
                    text = topSectionData.time,
                    modifier = Modifier
                        .padding(start = spacing()),
                    color = ArlaTheme.colors.textPrimary,
                    style = ArlaTheme.typography.label
                )

                // Horizontal padding is applied before the 1.dp width, so the gaps sit outside the
                // line on both sides.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = scaledSpacing(1.5f))
                        .width(1.dp),
                    color = ArlaTheme.colors.divider
                )
            }

            // Always shown, whether or not the time part above is present.
            Text(
                text = topSectionData.ingredientsText,
                color = ArlaTheme.colors.textSecondary,
                style = ArlaTheme.typography.caption
            )
        }

        Text(
            text = topSectionData.description,
            modifier = Modifier
                .padding(top = space3, end = spacing(2)),
            color = ArlaTheme.colors.textBody,
            style = ArlaTheme.typography.body
        )
        // The action buttons appear only when fromDiscover is false.
        if (!topSectionData.fromDiscover) {
            // Uses the same intrinsic-height sizing as the info row, so the dividers between
            // buttons match the tallest button.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .fillMaxWidth()
                    .padding(top = space3),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each button takes weight 1f, so the three share the width left after the two
                // 1.dp dividers equally. The button texts are string resource ids resolved here
                // with stringResource.
                TextIconButton(
                    icon = ArlaIcon.firstActionIcon,
                    text = stringResource(topSectionData.firstButtonText),
                    onClick = topSectionData.firstButtonOnClick,
                    modifier = Modifier.weight(1f)
                )

                // Here the width comes before the vertical padding, so the padding shortens the
                // line from top and bottom within the row height.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .padding(vertical = spacing(4)),
                    color = ArlaTheme.colors.divider
                )

                TextIconButton(
                    icon = ArlaIcon.secondActionIcon,
                    text = stringResource(topSectionData.secondButtonText),
                    onClick = topSectionData.secondButtonOnClick,
                    modifier = Modifier.weight(1f)
                )

                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .padding(vertical = spacing(4)),
                    color = ArlaTheme.colors.divider
                )

                TextIconButton(
                    icon = ArlaIcon.thirdActionIcon,
                    text = stringResource(topSectionData.thirdButtonText),
                    onClick = topSectionData.thirdButtonOnClick,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
