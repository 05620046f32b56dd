/*
 * Draws a clickable recipe card made of a rounded image, a rating row, a title line with an
 * optional badge, and a views and saves line. A time badge and an optional favorite icon sit on
 * top of the image. The RecipeThumbType picks the card width, the image height and the gap after
 * the badge, unless fullWidth stretches the card. One MutableInteractionSource is shared by the
 * card's clickable and the image overlay, so pressing anywhere on the card tints the image. Three
 * previews render sample data in both sizes, one of them with a blank time.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.LabelBadge
import dk.lorredor.components.RecipeData
import dk.lorredor.components.StarRating
import dk.lorredor.components.StarRatingConfig
import dk.lorredor.components.StarRatingValue
import dk.lorredor.components.StatusBadge
import dk.lorredor.components.StatusBadgeType
import dk.lorredor.components.drawableImageResource
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

/**
 * Taps anywhere on the card call onClick. onFavorite is reached only through the favorite icon,
 * which is drawn only when showFavorite is true, and isFavorite picks the saved or unsaved icon. A
 * null or blank recipeCardText hides the badge in front of the title.
 */
@Composable
internal fun RecipeThumb(

    image: ArlaImageResource?,
    type: RecipeThumbType,
    recipeData: RecipeData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onFavorite: () -> Unit,
    fullWidth: Boolean = false,
    recipeCardText: String? = null,
    showFavorite: Boolean = false,
    isFavorite: Boolean = true
) {
    // This is remembered so the same source survives recomposition. The column's clickable writes
    // press events into it, and isPressed reads them back as state, so the overlay recomposes on
    // press and on release.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The card width is 244.dp for DEFAULT and 358.dp for LARGE. It is ignored when fullWidth is
    // true.
    val width = when (type) {
        RecipeThumbType.DEFAULT -> 244.dp
        RecipeThumbType.LARGE -> 358.dp
    }
    // This value is used only as the height of the image box below: 163.dp for DEFAULT and 210.dp
    // for LARGE.
    val maxWidth = when (type) {
        RecipeThumbType.DEFAULT -> 163.dp
        RecipeThumbType.LARGE -> 210.dp
    }
    // This is used only as the gap between the status badge and the title, so it matters only when
    // recipeCardText is shown.
    val cardInnerSpacing = when (type) {
        RecipeThumbType.DEFAULT -> spacing()
        RecipeThumbType.LARGE -> scaledSpacing(1.5f)
    }

    // indication = null turns off the default press indication, so the orange overlay inside the
    // image box is the only visual press feedback.
    Column(
        modifier = (if (fullWidth) modifier.fillMaxWidth() else modifier.width(width))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
    ) {
        // Children of this Box stack in declaration order, so the overlay draws over the image and
        // the badge row draws over both.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(maxWidth)
        ) {
            ArlaImage(
                resource = image,
                modifier = Modifier.fillMaxWidth().clip(ArlaTheme.shapes.medium),
                contentDescription = ""
            )

            // Overlay to emphasize active
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(ArlaTheme.shapes.medium)
                    .background(
                        if (isPressed) ArlaTheme.colors.orange.copy(alpha = 0.2f) else Color.Transparent
                    )
            )

            // SpaceBetween places the first child at the start and the last child at the end,
            // which puts the time badge on the left and the favorite icon on the right.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing(2))
            ) {
                // A time of "" or only whitespace skips the badge.
                if (recipeData.time.isNotBlank()) {
                    LabelBadge(recipeData.time)
                } else {
                    // This 1.dp placeholder keeps a first child in the row. Without it the
                    // favorite icon would be the only child, and SpaceBetween would place it at
                    // the start instead of the end.
                    Spacer(modifier = Modifier.width(1.dp))
                }
                if (showFavorite) {
                    // This clickable handles taps on the icon itself, so those taps call
                    // onFavorite rather than the card's onClick.
                    Image(
                        painter = (if (isFavorite) ArlaIcon.saved else ArlaIcon.unsaved).loadPainter(),
                        contentDescription = null,
                        modifier = Modifier.clickable { onFavorite() }
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(spacing(2)))
        // Rating
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The rating is shown both as static stars and as a number. For example, 4.5f prints
            // as 4.5.
            StarRating(value = StarRatingValue.createStaticRating(recipeData.rating), config = StarRatingConfig.defaultConfig())
            Spacer(modifier = Modifier.width(spacing(2)))
            Text(
                text = recipeData.rating.toString(),
                style = ArlaTheme.typography.textSmallBold,
                color = ArlaTheme.colors.text
            )
            Spacer(modifier = Modifier.width(spacing()))
            // The review count is wrapped in parentheses, so 356 becomes (356).
            Text(
                text = "(${recipeData.reviews})",
                style = ArlaTheme.typography.textMedium,
                color = ArlaTheme.colors.grey
            )
        }

        Spacer(modifier = Modifier.height(spacing()))

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both null and blank text skip the badge and its trailing spacer, so the title starts
            // at the left edge.
            recipeCardText?.takeIf { it.isNotBlank() }?.let { text ->
                StatusBadge(
                    text = text,
                    badgeType = StatusBadgeType.NEW
                )
                Spacer(modifier = Modifier.width(cardInnerSpacing))
            }

            // The title is kept to one line, and a long title is cut with an ellipsis where the
            // row runs out of width.
            Text(
                text = recipeData.title,
                style = ArlaTheme.typography.textXSmall,
                color = ArlaTheme.colors.text,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        Spacer(modifier = Modifier.height(spacing()))

        // IntrinsicSize.Max sizes the row to its tallest text, which gives the divider's
        // fillMaxHeight a bounded height to fill.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.height(IntrinsicSize.Max)
        ) {
            // A null views text is skipped here. The divider check below also treats a blank one
            // as absent.
            recipeData.viewsText?.let {
                Text(
                    text = it,
                    style = ArlaTheme.typography.textSmall,
                    color = ArlaTheme.colors.grey
                )
            }
            // Vertical divider only when both views and saves are shown
            if (!recipeData.viewsText.isNullOrBlank() && !recipeData.savesText.isNullOrBlank()) {
                Spacer(modifier = Modifier.width(spacing()))
                // The divider is a 1.dp vertical line. Its top padding differs from its bottom
                // padding, so it is shorter than the row and not centred on it.
                Divider(
                    color = ArlaTheme.colors.divider,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(top = spacing(), bottom = scaledSpacing(0.5f))
                        .width(1.dp)
                )
                Spacer(modifier = Modifier.width(spacing()))
            }
            recipeData.savesText?.let {
                Text(
                    text = it,
                    style = ArlaTheme.typography.textSmall,
                    color = ArlaTheme.colors.grey
                )
            }
        }
    }
}

/**
 * This default-size preview shows every optional element: the time badge, the favorite icon, the
 * status badge, and both views and saves with the divider between them.
 */
@Preview
@Composable
private fun DefaultRecipeThumbNewSavedPreview() {
    var isSaved by remember { mutableStateOf(false) }

    RecipeThumb(
        image = drawableImageResource(dk.lorredor.components.R.drawable.recipe_thumb_preview),
        type = RecipeThumbType.DEFAULT,
        recipeData = RecipeData(
            id = 1,
            title = "Bananpannkaka med cottage cheese",
            time = "45 min",
            rating = 4.5f,
            reviews = 356,
            viewsText = "245 vyer",
            savesText = "12 sparat"
        ),
        onClick = {},
        onFavorite = {
            isSaved = false
        },
        recipeCardText = "Nytt",
        showFavorite = true
    )
}

/**
 * This large preview has a blank time, which exercises the 1.dp placeholder that keeps the
 * favorite icon on the right.
 */
@Preview
@Composable
private fun FavoriteRecipeThumbWithNoTime() {
    var isSaved by remember { mutableStateOf(false) }

    RecipeThumb(
        image = drawableImageResource(dk.lorredor.components.R.drawable.recipe_thumb_preview),
        type = RecipeThumbType.LARGE,
        recipeData = RecipeData(
            id = 1,
            title = "Bananpannkaka med cottage cheese",
            time = "",
            rating = 4.5f,
            reviews = 356,
            viewsText = "245 vyer",
            savesText = "12 sparat"
        ),
        onClick = {},
        onFavorite = {
            isSaved = false
        },
        recipeCardText = "Nytt",
        showFavorite = true
    )
}

/**
 * This large preview shows all optional elements, for comparison with the default-size preview.
 */
@Preview
@Composable
private fun LargeRecipeThumbNewSavedPreview() {
    var isSaved by remember { mutableStateOf(false) }

    RecipeThumb(
        image = drawableImageResource(dk.lorredor.components.R.drawable.recipe_thumb_preview),
        type = RecipeThumbType.LARGE,
        recipeData = RecipeData(
            id = 1,
            title = "Bananpannkaka med cottage cheese",
            time = "45 min",
            rating = 4.5f,
            reviews = 356,
            viewsText = "245 vyer",
            savesText = "12 sparat"
        ),
        onClick = {},
        onFavorite = {
            isSaved = false
        },
        recipeCardText = "Nytt",
        showFavorite = true
    )
}

/**
 * Selects the width, image height and badge gap in RecipeThumb. Each of those when expressions is
 * exhaustive, so a new entry needs a branch in all three.
 */
enum class RecipeThumbType { DEFAULT, LARGE }
