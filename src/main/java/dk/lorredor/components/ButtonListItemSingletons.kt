package dk.lorredor.components

import androidx.compose.runtime.Composable

/**
 * Enabled and disabled variants of the same item, each with a no-op click.
 */
object ButtonListItemSingletons {
    val buttonLambdaEnabled = @Composable {
        ButtonListItem(
            text = "Button text",
            enabled = true
        ) { }
    }
    val buttonLambdaDisabled = @Composable {
        ButtonListItem(
            text = "Button text",
            enabled = false
        ) { }
    }
}
