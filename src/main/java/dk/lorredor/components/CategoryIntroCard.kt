/*
 * Shows an intro card for a category: a colored, clipped panel with a large tinted icon centered
 * in it, then a centered title below. The panel's weight(1f) gives it whatever height is left
 * after the spacer and title, so the title stays at the bottom while the panel grows or shrinks
 * with the card. The emphasized flag only chooses which title style is used.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun CategoryIntroCard(
    icon: Int,
    color: Color,
    title: String,
    emphasized: Boolean = false
) {
    // Padding is fixed, with more space at the bottom than on the other sides; callers cannot pass
    // a modifier.
    ArlaCard(
        Modifier.padding(start = spacing(3), top = spacing(3), end = spacing(3), bottom = spacing(7))
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .clip(ArlaTheme.shapes.card)
                .background(color),
                contentAlignment = Alignment.Center
        ) {
            // The icon is a drawable resource id drawn at a fixed 164 dp whatever the panel size,
            // tinted with the theme color and marked decorative by the null description.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(164.dp),
                tint = ArlaTheme.colors.iconTint
            )
        }
        Spacer(modifier = Modifier.height(spacing(6)))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = when (emphasized) {
                // false falls to the else branch and gets the regular intro title style.
                true -> ArlaTheme.typography.emphasizedTitle
                else -> ArlaTheme.typography.introTitle
            },
            textAlign = TextAlign.Center
        )
    }
}
