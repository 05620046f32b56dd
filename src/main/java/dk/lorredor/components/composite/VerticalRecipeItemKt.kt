/*
 * Draws a fixed-height recipe row from a VerticalRecipeItemData: a clipped image on the left, then
 * a column with a rating line and a title that may have a badge before it, and a checkbox at the
 * end when the state allows one. RecipeItem passes the rating and review text to RatingRow, which
 * shows stars, the numeric rating and the review text in parentheses. The checkbox appears only
 * for the Visible state, whose isChecked and onChecked go straight through, so the caller owns the
 * checked state. The preview keeps that state in rememberSaveable and renders the row in light and
 * dark mode.
 */
@file:JvmName("VerticalRecipeItemKt")

package dk.lorredor.components.composite

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.CheckBox
import dk.lorredor.components.CheckboxType
import dk.lorredor.components.R
import dk.lorredor.components.StarRating
import dk.lorredor.components.StarRatingValue
import dk.lorredor.components.StatusBadge
import dk.lorredor.components.StatusBadgeType
import dk.lorredor.components.drawableImageResource
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.ArlaUxLibraryTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

@Composable
fun RecipeItem(item: VerticalRecipeItemData) {
    // The row is fixed at 100dp tall. The image fills that height, and aspectRatio 1.4 makes it
    // 140dp wide, so the weighted column gets whatever width is left.
    Row(
        modifier = Modifier.fillMaxWidth().height(100.dp)
    ) {
        // Image
        ArlaImage(
            item.recipeImage,
            modifier = Modifier.fillMaxHeight().aspectRatio(1.4F).clip(ArlaTheme.shapes.button)
        )

        // EverythingElse
        Column(
            modifier = Modifier.weight(1f).padding(start = spacing(3))
        ) {
            // Top half
            RatingRow(item.rating, item.reviews)

            // Middle Half
            Row(
                modifier = Modifier.padding(top = spacing()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge is drawn only for a non-null tag, and its type is always NEW whatever
                // the tag text says.
                if (item.tag != null) {
                    StatusBadge(
                        item.tag,
                        StatusBadgeType.NEW,
                        modifier = Modifier.padding(end = scaledSpacing(1.5F))
                    )
                }
                Text(
                    text = item.recipeTitle,
                    color = ArlaTheme.colors.textPrimary,
                    style = ArlaTheme.typography.bodyLarge,
                )
            }
        }

        // The type check smart-casts the state so isChecked and onChecked can be read. For any
        // other state, nothing is drawn and no space is kept at the row end.
        if (item.checkedState is VerticalItemCheckedState.Visible) {
            // The arguments are positional. The trailing empty lambda gives that CheckBox
            // parameter no effect here.
            CheckBox(
                Modifier.align(Alignment.CenterVertically).padding(end = spacing(5)),
                item.checkedState.isChecked,
                CheckboxType.SURFACE_PRIMARY,
                item.checkedState.onChecked,
                {}
            )
        }
    }
}

@Composable
fun RatingRow(rating: Float, reviews: String) {
    Row {
        // The stars are built from the same rating value that the next Text prints.
        StarRating(
            value = StarRatingValue.createStaticRating(rating),
        )
        // The rating is printed with Float's default string form, so 4.5F shows "4.5" and 4F shows
        // "4.0".
        Text(
            modifier = Modifier.padding(start = spacing(2)),
            text = "${rating}",
            color = ArlaTheme.colors.textPrimary,
            style = ArlaTheme.typography.bodySmallSemiBold
        )
        // The review string is shown as given inside parentheses, so "151" becomes "(151)".
        Text(
            modifier = Modifier.padding(start = spacing()),
            text = "($reviews)",
            color = ArlaTheme.colors.textSecondary,
            style = ArlaTheme.typography.bodyMedium
        )
    }
}

/**
 * The two Preview annotations render the same row once in day mode and once in night mode.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun VerticalRecipeItemCheckedPreview() {
    // rememberSaveable keeps the preview's checked flag across recomposition and configuration
    // changes.
    var isChecked by rememberSaveable { mutableStateOf(false) }

    ArlaUxLibraryTheme {
        Box(
            modifier = Modifier.background(ArlaTheme.colors.background)
        ) {
            RecipeItem(
                VerticalRecipeItemData(
                    "Lax i ugn",
                    drawableImageResource(R.drawable.recipe_preview),
                    4.5F,
                    "151",
                    "Nytt",
                    VerticalItemCheckedState.Visible(
                        isChecked = isChecked,
                        // Toggles the stored state, ignoring the reported value
                        onChecked = remember { { _: Boolean -> isChecked = !isChecked } }
                    )
                )
            )
        }
    }
}
