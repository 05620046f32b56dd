/*
 * Draws a fixed-height card with a looping Lottie animation, picked by recipe type, above a
 * caption, and reports the card's layout coordinates back to the caller. The caller owns playback
 * through isPlaying; this composable keeps no state of its own beyond the remembered composition
 * and progress.
 */
package dk.lorredor.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import dk.lorredor.components.theme.ArlaTheme

@Composable
fun ReadyMealCard(
    text: String,
    isPlaying: Boolean,
    recipeType: RecipeType,
    onPositionChanged: (LayoutCoordinates) -> Unit,
    modifier: Modifier = Modifier
) {
    // The when covers every RecipeType value, so adding a value to the enum will not compile until
    // it is given a raw resource here.
    val animationRes = when (recipeType) {
        RecipeType.MAIN_COURSE -> R.raw.f
        RecipeType.DESSERT -> R.raw.b
        RecipeType.DRINK -> R.raw.c
    }

    // onPositionChanged runs on every global layout change, not once, so it fires again whenever
    // the card moves. Clip and border use the same theme card shape so the outline follows the
    // clipped corners.
    Box(
        modifier = modifier
            .onGloballyPositioned { onPositionChanged(it) }
            .height(148.dp)
            .fillMaxWidth()
            .clip(ArlaTheme.shapes.card)
            .border(BorderStroke(1.dp, ArlaTheme.colors.border), ArlaTheme.shapes.card),
        contentAlignment = Alignment.Center
    ) {
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
        // With restartOnPlay false, switching isPlaying off and back on resumes from the current
        // progress instead of starting again from zero. While playing, the animation loops without
        // end.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            isPlaying = isPlaying,
            restartOnPlay = false,
            iterations = LottieConstants.IterateForever,
        )

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Progress is passed as a lambda, so the animated state is read inside LottieAnimation
            // rather than in this scope.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.size(80.dp)
            )

            Text(text = text, color = ArlaTheme.colors.text, style = ArlaTheme.typography.caption)
        }
    }
}

/**
 * Each value must have a matching branch in the when inside ReadyMealCard.
 */
enum class RecipeType { MAIN_COURSE, DESSERT, DRINK }
