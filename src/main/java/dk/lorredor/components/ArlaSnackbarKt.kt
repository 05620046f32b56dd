/*
 * Composable helpers that show snackbars on a Compose SnackbarHostState, either once per Snack or
 * again and again while a condition holds. The caller's actions lambda fills a SnackbarBuilder.
 * The built result supplies the message, the action label, the duration and an optional callback
 * that gets the SnackbarResult. The Scaffold and ShowSnackbar variants only pass through to the
 * host versions.
 */
package dk.lorredor.components

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
public fun <T : Any> ScaffoldState.showSnackbarOnScaffold(
    snackbar: Snack<T>?,
    actions: @Composable SnackbarBuilder.(message: T) -> Unit
) = snackbarHostState.showSnackbarOnHost(snackbar, actions)

@Composable
public fun <T : Any> SnackbarHostState.showSnackbarOnHost(
    snackbar: Snack<T>?,
    actions: @Composable SnackbarBuilder.(message: T) -> Unit
) {
    // The builder runs again on each recomposition, so the message follows the latest actions
    // lambda. A null snackbar gives null here.
    val messageInstance = snackbar?.let { snack ->
        val builder = SnackbarBuilder()
        builder.actions(snack.message)
        builder.build()
    }
    // Keyed on creationTime, so the effect restarts only when a Snack with a different creation
    // time arrives.
    LaunchedEffect(snackbar?.creationTime) {
        // The snack decides whether it still has to be shown
        when {
            messageInstance == null -> return@LaunchedEffect
            messageInstance.message == null -> return@LaunchedEffect
            // The !! cannot fail here, because messageInstance is non-null only when snackbar was
            // non-null.
            snackbar!!.showIfNeeded() -> Unit
            else -> return@LaunchedEffect
        }

        val result: SnackbarResult = this@showSnackbarOnHost.showSnackbar(
            message = messageInstance.message,
            actionLabel = messageInstance.actionLabel,
            duration = messageInstance.duration,
        )
        // The callback learns how the snackbar ended, such as ActionPerformed or Dismissed.
        messageInstance.action?.invoke(result)
    }
}

@Composable
public fun ScaffoldState.showSnackbarWhileOnScaffold(
    condition: Boolean,
    actions: @Composable SnackbarBuilder.() -> Unit
) {
    snackbarHostState.showSnackbarWhileOnHost(condition, actions)
}

@Composable
public fun SnackbarHostState.showSnackbarWhileOnHost(
    condition: Boolean,
    actions: @Composable SnackbarBuilder.() -> Unit
) {
    val builder = SnackbarBuilder()
    builder.actions()
    val snackbarMessage = builder.build()
    // The condition value is captured at launch. When it changes, the effect restarts and the
    // running loop is cancelled.
    LaunchedEffect(condition) {
        // Shows the snackbar again each time it is dismissed, until the effect is restarted
        while (condition) {
            // A null message shows as empty text, while the one-shot variant skips null messages.
            val result = this@showSnackbarWhileOnHost.showSnackbar(
                message = snackbarMessage.message ?: "",
                actionLabel = snackbarMessage.actionLabel,
                duration = SnackbarDuration.Indefinite,
            )
            snackbarMessage.action?.invoke(result)
        }
    }
}

@Composable
fun <T : Any> ShowSnackbar(scaffoldState: ScaffoldState, snack: Snack<T>?, builder: @Composable SnackbarBuilder.(message: T) -> Unit) =
    scaffoldState.showSnackbarOnScaffold(snack, builder)

@Composable
fun ShowSnackbarWhile(scaffoldState: ScaffoldState, showSnack: Boolean, builder: @Composable SnackbarBuilder.() -> Unit) =
    scaffoldState.showSnackbarWhileOnScaffold(showSnack, builder)
