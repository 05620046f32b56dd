/*
 * Previews the card in the DEFAULT state, which draws a faint border instead of a shadow, using
 * the same sample data as the other previews. The button state sits in remembered state, and the
 * click callback writes the new state back, so the card's buttons respond in interactive preview.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import dk.lorredor.components.DiscoverButtonState
import dk.lorredor.components.drawableImageResource
import dk.lorredor.components.helpers.asUIText
import dk.lorredor.components.theme.spacing

@Preview
@Composable
private fun RecipeSwipeCardDefaultPreview() {
    // remember keeps the button state across recompositions, so a click is not lost on the next
    // frame.
    val recipeState = remember { mutableStateOf(DiscoverButtonState.DEFAULT) }
    Box(
        modifier = Modifier
            .background(dk.lorredor.components.theme.ArlaTheme.colors.rCSurface())
            .padding(spacing(3))
    ) {
        // The arguments are positional in constructor order; a rating of 4.5f and 356 reviews
        // render as "4.5" and "(356)".
        RecipeSwipeCard(
            RecipeSwipeCardState.DEFAULT,
            recipeState.value,
            RecipeSwipeCardData(
                1,
                drawableImageResource(dk.lorredor.components.R.drawable.postit_img_only),
                "Elvispannkakor med jordnötssmör",
                "45 min",
                4.5f,
                356,
                "13 ingredients".asUIText(),
                "Vi har gjort en modernare och betydligt nyttigare variant av den kanske lite ökända Elvismackan. Här i form av proteinrik jordgubbspannkaka med jordnötssmör och banan. Så gott!"
            ),
            onDiscoverButtonClick = { state -> recipeState.value = state}
        )

    }
}
