/*
 * Draws a rounded, surface-coloured column with one checkbox row per ingredient and an optional
 * one-line headline with a divider above them. Rows report only their index through the click,
 * animation-end and position callbacks, so the caller keeps the list state and maps each index
 * back to an ingredient. ingredientDivider draws the separators between rows.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import dk.lorredor.components.composite.Ingredient
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Suppress("ComposableNaming")
@Composable
fun ingredientListGroup(
  header: String?,
  ingredientList: List<Ingredient>,
  onIngredientClick: (Int) -> Unit,
  onPositionChanged: (Int, LayoutCoordinates) -> Unit,
  modifier: Modifier = Modifier,
  onActionClick: (Int) -> Unit = {},
  enabled: Boolean = false,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
      .clip(ArlaTheme.shapes.medium)
      .background(ArlaTheme.colors.surface)
  ) {
    // A null, empty or whitespace-only header skips both the headline and its divider, so the
    // first row sits directly at the top.
    if (!header.isNullOrBlank()) {
      textList(
        headline = header,
        type = TextListType.ONE_LINE
      )
      Divider(color = ArlaTheme.colors.divider)
    }

    ingredientList.forEachIndexed { index, ingredient ->
      ListCheckbox(
        modifier = Modifier.onGloballyPositioned { onPositionChanged(index, it) },
        ingredientText = ingredient.name,
        amountText = ingredient.amountText,
        checked = ingredient.isChecked,
        onClick = { onIngredientClick(index) },
        onCheckAnimationEnd = { onActionClick(index) },
        dedicatedMode = enabled,
      )
      ingredientDivider(index, ingredientList)
    }
  }
}

@Suppress("ComposableNaming")
@Composable
fun ingredientDivider(index: Int, ingredientList: List<Ingredient>) {
  // Only rows before the last get a divider. With 3 ingredients lastIndex is 2, so dividers follow
  // indices 0 and 1. An empty list has lastIndex -1 and never reaches this call.
  if (index < ingredientList.lastIndex) {
    Divider(
      modifier = Modifier.padding(start = spacing(13)),
      color = ArlaTheme.colors.divider
    )
  }
}
