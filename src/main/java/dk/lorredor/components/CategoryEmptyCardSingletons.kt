/*
 * Holds one composable lambda that draws a CategoryEmptyCard with fixed Swedish text, a subtitle
 * split by System.lineSeparator(), and a no-op button handler.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object CategoryEmptyCardSingletons {
    val emptyCardLambda = @Composable {
        CategoryEmptyCard(
            title = "Sugen på mer inspiration?",
            subtitle = "Du kom till slutet av kategorin." + System.lineSeparator() + "Som tur är har vi fler recept till dig.",
            buttonText = "Upptäck nästa kategori",
            onButtonClick = {}
        )
    }
}
