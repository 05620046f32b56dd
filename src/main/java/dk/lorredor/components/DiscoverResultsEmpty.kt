/*
 * Shows the empty state for Discover results: an icon, a title, a subtitle and one primary button,
 * stacked top-down in a full-width centred Column. The title and subtitle get fixed-height slots,
 * so the button's position does not depend on the length of the text.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun DiscoverResultsEmpty(
    title: String,
    subtitle: String,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = ArlaIcon.iconTAlt.loadPainter(),
            contentDescription = "",
            tint = ArlaTheme.colors.iconColor,
        )

        // The fixed spacing(8) height followed by wrapContentHeight keeps the slot's height and
        // centres the text vertically inside it.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .height(spacing(8))
                .wrapContentHeight(),
            style = ArlaTheme.typography.title,
            textAlign = TextAlign.Center,
            color = ArlaTheme.colors.titleColor,
        )

        // The Row's fixed height of spacing(12) and its CenterVertically alignment centre the
        // subtitle within a slot of constant height.
        Row(
            modifier = Modifier
                .height(spacing(12))
                .fillMaxWidth()
                .padding(horizontal = spacing(6)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = subtitle,
                textAlign = TextAlign.Center,
                style = ArlaTheme.typography.body,
                color = ArlaTheme.colors.subtitleColor,
            )
        }

        Spacer(modifier = Modifier.height(spacing(8)))

        // The button has no horizontal padding of its own, so it spans the Column's full width.
        LargeButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = buttonText,
            buttonType = ButtonType.PRIMARY,
            enabled = true,
            onClick = {
                onButtonClick()
            },
        )
    }
}
