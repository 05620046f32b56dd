/*
 * Holds two composable lambdas, created once with the object, that each draw a tab labelled
 * "Ingredienser" centred inside a Box padded by 2.spacing.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dk.lorredor.components.theme.spacing

object ArlaTabSingletons {
    val ingredientsLambdaChecked = @Composable {
        Box(
            modifier = Modifier
                .padding(2.spacing),
            contentAlignment = Alignment.Center
        ) {
            tab("Ingredienser", true) { }
        }
    }

    val ingredientsLambdaUnchecked = @Composable {
        Box(
            modifier = Modifier
                .padding(2.spacing),
            contentAlignment = Alignment.Center
        ) {
            // Only this false differs from the lambda above, and the empty trailing lambda means a
            // tap does nothing.
            tab("Ingredienser", false) { }
        }
    }
}
