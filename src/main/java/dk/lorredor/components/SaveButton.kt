/*
 * Wraps a Material button as a flat, outlined, ripple-free control whose inner content the caller
 * supplies, plus a preview that toggles between saved and unsaved icons. The height and the
 * default horizontal padding come from the theme spacing scale. The button itself holds no saved
 * state, so all toggling is left to onClick.
 */
package dk.lorredor.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.ArlaUxLibraryTheme
import dk.lorredor.components.theme.spacing

/**
 * The opt-in is needed because LocalRippleConfiguration is an experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SaveButton(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = spacing(10), vertical = 0.dp),
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Ripple is disabled for this button
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        // Zero elevation and the surface background keep the button flat. The content is wrapped
        // in a lambda because Button expects RowScope content, while this function takes a plain
        // composable.
        Button(
            modifier = modifier.height(spacing(14)),
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = ArlaTheme.shapes.button,
            border = BorderStroke(1.dp, ArlaTheme.colors.outline),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = ArlaTheme.colors.surface,
            ),
            contentPadding = values,
            onClick = onClick,
            content = { content() },
        )
    }
}

@Preview
@Composable
private fun SaveButtonPreview() {
    // The toggled state lives only in the preview. The caller flips it in onClick, and that
    // recomposition picks the saved or unsaved icon.
    var isSaved by remember { mutableStateOf(false) }
    ArlaUxLibraryTheme {
        SaveButton(
            onClick = { isSaved = !isSaved },
            content = {
                Image(
                    painter = if (isSaved) ArlaIcon.saved.loadPainter() else ArlaIcon.unsaved.loadPainter(),
                    contentDescription = "",
                )
            })
    }
}
