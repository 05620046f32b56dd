/*
 * Renders a recipe's ingredient section: a title, an optional serving-amount selector, a note
 * shown while changedQuantityText is non-null, and one ingredient group per recipe item. During
 * layout, ingredientListGroup hands back layout coordinates for each ingredient, which are turned
 * into a vertical offset relative to the section's root Column and kept in a state map keyed by
 * group and ingredient index. When an ingredient's action is clicked, the next ingredient is
 * found, crossing into the following group when needed, and its stored offset, or null, is passed
 * to onCheckAnimationEnd. Offsets are recorded only after the root Column has been positioned,
 * since they are measured against its coordinates. Three previews drive the section with local
 * state in the default, no-amount and dedicated-view variants.
 */
package dk.lorredor.components.composite

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.tooling.preview.Preview

import dk.lorredor.components.AmountSelector
import dk.lorredor.components.ingredientListGroup
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.ArlaUxLibraryTheme
import dk.lorredor.components.theme.spacing

@Composable
fun IngredientSection(
    input: IngredientSectionInput,
) {
    // The heading typography is used only in the dedicated view; otherwise the title gets the
    // subtitle typography.
    val textStyle = if (input.isDedicatedView) {
        ArlaTheme.typography.headingTypography
    } else {
        ArlaTheme.typography.subTitleTypography
    }
    // Top y in pixels of each measured ingredient, relative to the root Column. It is remembered
    // across recompositions and is only ever added to or overwritten, never cleared, so entries
    // for removed ingredients stay in it.
    val listPositions = remember { mutableStateMapOf<IngredientIndex, Int>() }
    // Stays null until the first layout pass; until then updateIngredientOffset records nothing.
    var rootCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // onGloballyPositioned comes before padding in the chain, so the captured coordinates cover
    // the padded area, and stored offsets include the top padding of spacing(6).
    Column(
        modifier = Modifier
            .onGloballyPositioned { coordinates -> rootCoordinates = coordinates }
            .fillMaxWidth()
            .background(ArlaTheme.colors.bgWhiteColor)
            .padding(start = spacing(4), top = spacing(6), end = spacing(4)),
    ) {
        Text(
            modifier = Modifier.padding(start = spacing()),
            text = input.title,
            color = ArlaTheme.colors.titleTextColor,
            style = textStyle,
        )
        // When isAmountNull is true, both the spacer and the selector are left out; isScalable
        // only decides whether the selector is enabled.
        if (!input.isAmountNull) {
            Spacer(modifier = Modifier.height(spacing(6)))
            AmountSelector(
                quantityText = input.quantityText,
                enabled = input.isScalable,
                onAddClick = input.onAddClick,
                onSubtractClick = input.onSubstractClick,
            )
        }
        // The Column lets the spacer and text animate as one block. orEmpty keeps the Text valid
        // during the exit animation, which still composes its content after the value has become
        // null.
        AnimatedVisibility(visible = input.changedQuantityText != null) {
            Column {
                Spacer(modifier = Modifier.height(spacing(4)))
                Text(
                    text = input.changedQuantityText.orEmpty(),
                    color = ArlaTheme.colors.bodyTextColor,
                    style = ArlaTheme.typography.bodyTypography,
                )
            }
        }
        Spacer(modifier = Modifier.height(spacing(6)))
        // index is the group's position in recipeItemList. Each callback captures it so that the
        // group's own ingredient index becomes a section-wide IngredientIndex.
        input.recipeItemList.forEachIndexed { index, recipeItem ->
            ingredientListGroup(
                header = recipeItem.header,
                ingredientList = recipeItem.ingredientList,
                onIngredientClick = { ingredientIndex -> onIngredientClick(input, index, ingredientIndex) },
                onPositionChanged = { ingredientIndex, coordinates ->
                    updateIngredientOffset(
                        rootCoordinates,
                        listPositions,
                        index,
                        ingredientIndex,
                        coordinates,
                    )
                },
                onActionClick = { ingredientIndex -> reportIngredientOffset(input, index, listPositions, ingredientIndex) },
                enabled = input.isDedicatedView,
            )
            Spacer(modifier = Modifier.height(spacing(6)))
        }
    }
}

/**
 * Combines the group position and the ingredient position into one IngredientIndex for the
 * caller's click handler.
 */
private fun onIngredientClick(
    input: IngredientSectionInput,
    index: Int,
    ingredientIndex: Int,
) {
    input.onIngredientClick(IngredientIndex(index, ingredientIndex))
}

private fun updateIngredientOffset(
    rootCoordinates: LayoutCoordinates?,
    listPositions: SnapshotStateMap<IngredientIndex, Int>,
    index: Int,
    ingredientIndex: Int,
    coordinates: LayoutCoordinates,
) {
    // localBoundingBoxOf maps the child's bounds into the root's space, and false means they are
    // not clipped. Only the top edge is kept, truncated to Int. For example, with the root top at
    // 100 px on screen and the row top at 340 px, the stored value is 240.
    rootCoordinates?.localBoundingBoxOf(coordinates, false)?.let {
        listPositions[IngredientIndex(index, ingredientIndex)] = it.topLeft.y.toInt()
    }
}

private fun reportIngredientOffset(
    input: IngredientSectionInput,
    index: Int,
    listPositions: SnapshotStateMap<IngredientIndex, Int>,
    ingredientIndex: Int,
) {
    // For example, with two groups holding 2 and 1 ingredients, clicking (0,1) reports the offset
    // stored for (1,0), while clicking (1,0) has no successor and reports null.
    val nextIngredientIndex = nextIndex(
        list = input.recipeItemList,
        current = IngredientIndex(index, ingredientIndex),
    )
    if (nextIngredientIndex != null) {
        // The map lookup is itself nullable, so a next ingredient that has not been measured yet
        // also results in null.
        input.onCheckAnimationEnd(listPositions[nextIngredientIndex])
    } else {
        input.onCheckAnimationEnd(null)
    }
}

@Preview
@Composable
@Suppress("ForbiddenComment")
private fun IngredientSectionPreview() {
    val sectionName = "Smag til sammen med:"
    val recipeItems = remember {
        mutableStateListOf(
            RecipeItem(
                header = "Til frikadellen",
                ingredientList = listOf(
                    Ingredient(
                        amountText = "1",
                        name = "Frikadelle",
                        isChecked = false,
                    ),
                ),
            ),
        )
    }
    // The serving count starts at 2, and decrement stops at 1, so the preview never shows zero
    // servings.
    var quantity by remember { mutableIntStateOf(2) }
    fun increment() {
        quantity++
    }

    fun decrement() {
        if (quantity > 1) {
            quantity--
        }
    }

    // The whole RecipeItem is replaced with a copied one rather than changed in place. Assigning a
    // new element is what makes mutableStateListOf register the change and recompose the section.
    fun toggleIngredient(index: IngredientIndex) {
        // index.groupIndex must be inside recipeItems; an out-of-range index throws here.
        val currentItem = recipeItems[index.groupIndex]
        val updatedIngredients = currentItem.ingredientList.mapIndexed { ingredientIndex, ingredient ->
            if (ingredientIndex == index.ingredientIndex) {
                ingredient.copy(isChecked = !ingredient.isChecked)
            } else {
                ingredient
            }
        }
        recipeItems[index.groupIndex] = currentItem.copy(ingredientList = updatedIngredients)
    }
    // This is the default variant: the amount selector is shown and the view is not dedicated.
    ArlaUxLibraryTheme {
        IngredientSection(
            input = IngredientSectionInput(
                title = "Ingredienser",
                isAmountNull = false,
                quantityText = "$quantity Portioner",
                isScalable = true,
                onAddClick = ::increment,
                onSubstractClick = ::decrement,
                changedQuantityText = sectionName,
                recipeItemList = recipeItems,
                onIngredientClick = { index -> toggleIngredient(index) },
                isDedicatedView = false,
            ),
        )
    }
}

/**
 * Same setup as the first preview, except that isAmountNull is true, so the spacer and
 * AmountSelector are not composed.
 */
@Preview
@Composable
@Suppress("ForbiddenComment")
private fun IngredientSectionNullAmountPreview() {
    val sectionName = "Smag til sammen med:"
    val recipeItems = remember {
        mutableStateListOf(
            RecipeItem(
                header = "Til frikadellen",
                ingredientList = listOf(
                    Ingredient(
                        amountText = "1",
                        name = "Frikadelle",
                        isChecked = false,
                    ),
                ),
            ),
        )
    }
    var quantity by remember { mutableIntStateOf(2) }
    fun increment() {
        quantity++
    }

    fun decrement() {
        if (quantity > 1) {
            quantity--
        }
    }

    fun toggleIngredient(index: IngredientIndex) {
        val currentItem = recipeItems[index.groupIndex]
        val updatedIngredients = currentItem.ingredientList.mapIndexed { ingredientIndex, ingredient ->
            if (ingredientIndex == index.ingredientIndex) {
                ingredient.copy(isChecked = !ingredient.isChecked)
            } else {
                ingredient
            }
        }
        recipeItems[index.groupIndex] = currentItem.copy(ingredientList = updatedIngredients)
    }
    ArlaUxLibraryTheme {
        IngredientSection(
            input = IngredientSectionInput(
                title = "Ingredienser",
                isAmountNull = true,
                quantityText = "$quantity Portioner",
                isScalable = true,
                onAddClick = ::increment,
                onSubstractClick = ::decrement,
                changedQuantityText = sectionName,
                recipeItemList = recipeItems,
                onIngredientClick = { index -> toggleIngredient(index) },
                isDedicatedView = false,
            ),
        )
    }
}

/**
 * Same setup as the first preview, except that isDedicatedView is true, which switches the title
 * to heading typography and passes true as enabled to every ingredient group.
 */
@Preview
@Composable
@Suppress("ForbiddenComment")
private fun IngredientSectionDedicatedPreview() {
    val sectionName = "Smag til sammen med:"
    val recipeItems = remember {
        mutableStateListOf(
            RecipeItem(
                header = "Til frikadellen",
                ingredientList = listOf(
                    Ingredient(
                        amountText = "1",
                        name = "Frikadelle",
                        isChecked = false,
                    ),
                ),
            ),
        )
    }
    var quantity by remember { mutableIntStateOf(2) }
    fun increment() {
        quantity++
    }

    fun decrement() {
        if (quantity > 1) {
            quantity--
        }
    }

    fun toggleIngredient(index: IngredientIndex) {
        val currentItem = recipeItems[index.groupIndex]
        val updatedIngredients = currentItem.ingredientList.mapIndexed { ingredientIndex, ingredient ->
            if (ingredientIndex == index.ingredientIndex) {
                ingredient.copy(isChecked = !ingredient.isChecked)
            } else {
                ingredient
            }
        }
        recipeItems[index.groupIndex] = currentItem.copy(ingredientList = updatedIngredients)
    }
    ArlaUxLibraryTheme {
        IngredientSection(
            input = IngredientSectionInput(
                title = "Ingredienser",
                isAmountNull = false,
                quantityText = "$quantity Portioner",
                isScalable = true,
                onAddClick = ::increment,
                onSubstractClick = ::decrement,
                changedQuantityText = sectionName,
                recipeItemList = recipeItems,
                onIngredientClick = { index -> toggleIngredient(index) },
                isDedicatedView = true,
            ),
        )
    }
}

// Index of the ingredient after [current], continuing with the first ingredient of the next group.
private fun nextIndex(
    list: List<RecipeItem>,
    current: IngredientIndex,
): IngredientIndex? {
    // An unknown group index gives null here, which makes currentSize 0.
    val item = list.getOrNull(current.groupIndex)
    val currentSize = item?.ingredientList?.size ?: 0
    return when {
        // If the current group has a later ingredient, the next index stays in the same group. For
        // example, (0,0) in a group of 3 gives (0,1).
        currentSize > current.ingredientIndex + 1 -> current.copy(ingredientIndex = current.ingredientIndex + 1)
        // Otherwise the result moves to the first slot of the next group, even when that group is
        // empty. A current index in the last group, or beyond the list, yields null.
        list.size > current.groupIndex + 1 -> IngredientIndex(current.groupIndex + 1, 0)
        else -> null
    }
}
