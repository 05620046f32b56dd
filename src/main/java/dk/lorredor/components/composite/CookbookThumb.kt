/*
 * Draws a clickable cookbook cover thumbnail in one of two sizes, with an optional title below it.
 * A fixed-width column holds a box with three layers: a background drawable, the caller's picture
 * clipped to a circle, and an overlay drawable clipped the same way on top. CookbookThumbType sets
 * every size: column width, box height, the padding around the circles, the text style and the
 * title's start padding. A tap calls onClick directly, with no press indication.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import dk.lorredor.components.ArlaImage
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.R
import dk.lorredor.components.drawableImageResource
import dk.lorredor.components.theme.ArlaTheme

@Composable
fun CookbookThumb(
    imageResource: ArlaImageResource?,
    title: String?,
    type: CookbookThumbType,
    onClick: () -> Unit
){

    // The clickable overload that takes an indication also takes an interaction source, and
    // remember keeps the same instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Widths are in dp. The box and the title both fill this width, so it sets the size of the
    // whole thumbnail.
    val width = when(type){
        CookbookThumbType.DEFAULT -> 223
        CookbookThumbType.SMALL -> 165
    }

    Column(
        modifier = Modifier
            .width(width.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Children of each Box are drawn in order, so the background is at the bottom and the
        // overlay is on top of the picture.
        when(type){
            CookbookThumbType.DEFAULT ->  {
                Box(
                    modifier = Modifier
                        .height(271.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.cookbook_thumb_background),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize()
                    )
                    // Padding is applied before the fill fractions, so for DEFAULT the circle is
                    // (223-10)*0.65 ≈ 138.45 dp wide and (271-20)*0.55 ≈ 138.05 dp high, which is
                    // close to round. Because the box centres the padded node, the end and bottom
                    // padding move the circle 5 dp left and 10 dp up from the centre.
                    ArlaImage(
                        resource = imageResource,
                        modifier = Modifier
                            .padding(end = 10.dp, bottom = 20.dp)
                            .clip(CircleShape)
                            .fillMaxWidth(0.65F)
                            .fillMaxHeight(0.55F)
                    )

                    // This uses the same modifiers as the picture so the overlay covers it
                    // exactly, and both must be changed together.
                    ArlaImage(
                        resource = drawableImageResource(R.drawable.cookbook_thumb_overlay),
                        modifier = Modifier
                            .padding(end = 10.dp, bottom = 20.dp)
                            .clip(CircleShape)
                            .fillMaxWidth(0.65F)
                            .fillMaxHeight(0.55F)
                    )
                }
            }

            CookbookThumbType.SMALL -> {
                Box(
                    modifier = Modifier
                        .height(200.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Unlike DEFAULT, this background uses Crop, so it fills the 165 by 200 dp box
                    // and trims any overflow instead of fitting inside it.
                    Image(
                        painter = painterResource(R.drawable.cookbook_thumb_background_small),
                        contentDescription = "",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // For SMALL the circle is (165-8)*0.65 ≈ 102.05 dp by (200-12)*0.55 = 103.4
                    // dp.
                    ArlaImage(
                        resource = imageResource,
                        modifier = Modifier
                            .padding(end = 8.dp, bottom = 12.dp)
                            .clip(CircleShape)
                            .fillMaxWidth(0.65F)
                            .fillMaxHeight(0.55F)
                    )

                    ArlaImage(
                        resource = drawableImageResource(R.drawable.cookbook_thumb_overlay),
                        modifier = Modifier
                            .padding(end = 8.dp, bottom = 12.dp)
                            .clip(CircleShape)
                            .fillMaxWidth(0.65F)
                            .fillMaxHeight(0.55F)
                    )
                }
            }
        }

        // When title is null, no Text is emitted and the column ends at the image box.
        if(title != null) {
            val toe = when (type) {
                CookbookThumbType.DEFAULT -> ArlaTheme.typography.bodyLarge
                CookbookThumbType.SMALL -> ArlaTheme.typography.bodySmall
            }
            val startPadding = when (type) {
                CookbookThumbType.DEFAULT -> 12
                CookbookThumbType.SMALL -> 6
            }
            Text(
                text = title, Modifier
                    .fillMaxWidth()
                    .padding(start = startPadding.dp)
                    .offset(y = (-6).dp),
                color = ArlaTheme.colors.textPrimary,
                style = toe
            )
        }
    }
}

enum class CookbookThumbType { DEFAULT, SMALL }
