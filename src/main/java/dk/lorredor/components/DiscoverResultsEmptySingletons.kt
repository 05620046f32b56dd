/*
 * Holds one composable lambda that draws DiscoverResultsEmpty with fixed text, a subtitle broken
 * by a literal \n, and an empty trailing lambda.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object DiscoverResultsEmptySingletons {
    val resultsEmptyLambda = @Composable {
        DiscoverResultsEmpty(
            title = "No discovered recipes",
            subtitle = "When you find recipes you like, \n" +
                    "you´ll see them here!",
            buttonText = "Start discover"
        ) { }
    }
}
