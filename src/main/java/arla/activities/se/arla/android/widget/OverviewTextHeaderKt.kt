/*
 * Renders the header from one snapshot of OverviewTextHeaderState. A top row holds an optional
 * icon, a one-line title and an optional clickable show-more group, with an optional subtitle
 * below. Each part is gated by a state field, and a show-more click is forwarded to the listener
 * stored in the state.
 */
package arla.activities.se.arla.android.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import arla.activities.R
import arla.activities.se.arla.android.util.features.FeatureToggles
import dk.lorredor.components.theme.ArlaTheme

@Composable
fun HeaderContent(state: OverviewTextHeaderState) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 20.dp, vertical = dimensionResource(id = R.dimen.header_vertical_margin)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // SpaceBetween pushes the show-more group to the right edge whenever the title does not fill
    // the row.
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Weight with fill false lets this group shrink to make room for show-more, so a long title
      // is ellipsized instead of pushing the button off screen, while a short title keeps its
      // natural width.
      Row(
        modifier = Modifier
          .weight(weight = 1f, fill = false),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Padding is applied inside the 20dp size, so the icon is drawn 14dp wide with a 6dp gap
        // before the title.
        state.icon?.let { icon ->
          Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
              .size(size = 20.dp)
              .padding(end = 6.dp)
          )
        }

        Text(
          text = state.title.orEmpty(),
          style = TextStyle(
            color = ArlaTheme.colors.primary,
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(2131296261, FontWeight.Bold)),
            lineHeight = 24.sp
          ),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )
      }

      // When hidden, the whole group is left out, so the title is alone in the row.
      if (state.showMore) {
        Row(
          modifier = Modifier
            .clickable(
              role = Role.Button,
              onClick = {
                onShowMoreClick(state)
              }
            ),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          Text(
            text = state.showMoreText.orEmpty(),
            style = TextStyle(
              color = colorResource(id = R.color.arla_blue),
              fontSize = 14.sp,
              fontFamily = FontFamily(Font(2131296259, FontWeight.Normal)),
              lineHeight = 16.8.sp,
              textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Clip,
            maxLines = 1
          )
          // This icon depends only on the toggle, not on state, and is drawn before any
          // showMoreIcon when both apply.
          if (FeatureToggles.isLoyaltyEnabled()) {
            Icon(painter = painterResource(id = R.drawable.base_ic_loyalty_filled), contentDescription = null)
          }
          state.showMoreIcon?.let { showMoreIcon ->
            Icon(
              painter = painterResource(id = showMoreIcon),
              contentDescription = null,
              modifier = Modifier
                .size(size = 16.dp)
            )
          }
        }
      }
    }

    // Visibility is a separate flag, so when it is true and the subtitle is null, an empty Text
    // still takes space.
    if (state.isSubtitleVisible) {
      Text(
        text = state.subtitle.orEmpty(),
        color = ArlaTheme.colors.secondary,
        style = ArlaTheme.typography.body
      )
    }
  }

}

/**
 * Calls the listener held by the state that was rendered when clicked, which is the no-op default
 * until one is set.
 */
private fun onShowMoreClick(state: OverviewTextHeaderState) {
  state.showMoreClickListener()
}
