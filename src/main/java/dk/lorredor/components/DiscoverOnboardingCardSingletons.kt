/*
 * Holds one composable lambda that draws a DiscoverOnboardingCard with fixed English text, a
 * button handler that does nothing, and a modifier that stretches the card to the full available
 * width.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object DiscoverOnboardingCardSingletons {
    val onboardingLambda = @Composable {
        DiscoverOnboardingCard(
            title = "Try a new way to discover",
            subtitle = "Find and save personalised recipes with a swipe",
            buttonText = "Try it out",
            bottomText = "Personalisation is based on your use of the app",
            onButtonClick = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}
