/*
 * Shows a full-width background image with a primary lock-icon button centred over it, inside an
 * image-style surface. The caller supplies the button label and the click handler, and the
 * composable keeps no state.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.ButtonType
import dk.lorredor.components.LargeButton
import dk.lorredor.components.R
import dk.lorredor.components.drawableImageResource
import dk.lorredor.components.surfaces.ArlaSurface

@Composable
fun UnlockCookbooksPrompt(
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    ArlaSurface(surface = ArlaSurface.Image) {
        // Center alignment places the button over the middle of the image, and as the later child
        // it is drawn on top.
        Box(contentAlignment = Alignment.Center) {
            // fillMaxWidth stretches the image bounds across the width, while FillHeight scales
            // the picture to the height it is given.
            ArlaImage(
                modifier = Modifier.fillMaxWidth(),
                resource = drawableImageResource(R.drawable.cookbooks_prompt_background),
                scale = ContentScale.FillHeight
            )

            // enabled is fixed to true, so the button always accepts taps and calls onButtonClick.
            LargeButton(
                icon = ArlaIcon.lock,
                text = buttonText,
                buttonType = ButtonType.PRIMARY,
                enabled = true,
                onClick = onButtonClick
            )
        }
    }
}
