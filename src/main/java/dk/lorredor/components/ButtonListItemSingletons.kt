/*
 * Two stored composable lambdas draw the same button list item and differ only in selected; both
 * pass an empty click handler.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object ButtonListItemSingletons {
    val buttonLambdaEnabled = @Composable {
        buttonListItem(
            buttonText = "Button text",
            selected = true
        ) { }
    }
    val buttonLambdaDisabled = @Composable {
        buttonListItem(
            buttonText = "Button text",
            selected = false
        ) { }
    }
}
