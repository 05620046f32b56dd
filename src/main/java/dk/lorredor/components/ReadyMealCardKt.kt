/*
 * Defines three composable lambdas, each drawing ReadyMealCard inside a box padded by spacing(3),
 * with the same text, flag and empty callback; only the RecipeType argument changes, one per type.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.lorredor.components.theme.spacing

// =============================================================================
// ReadyMealCard Previews
// =============================================================================

val ComponentPreviewMainCourse: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(spacing(3))) {
        // Uses MAIN_COURSE.
        ReadyMealCard("Smaklig m\u00e5ltid!", true, RecipeType.MAIN_COURSE, { })
    }
}

val ComponentPreviewDessert: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(spacing(3))) {
        // Same call with DESSERT, so any difference from the first lambda comes from the type
        // alone.
        ReadyMealCard("Smaklig m\u00e5ltid!", true, RecipeType.DESSERT, { })
    }
}

val ComponentPreviewDrink: @Composable () -> Unit = {
    Box(modifier = Modifier.padding(spacing(3))) {
        // Uses DRINK.
        ReadyMealCard("Smaklig m\u00e5ltid!", true, RecipeType.DRINK, { })
    }
}
