/*
 * Renders a bottom action bar with a weighted primary button that calls makeRecipe and a save
 * button that calls toggleSaved. The caller owns the saved flag: BottomBar only remembers the last
 * value it saw in currentIsSaved. A SideEffect compares each new isSaved with that remembered
 * value after composition and sets currentButtonAnimation. That value then swaps the save button's
 * content from the static icon to the matching Lottie animation and narrows the button's
 * horizontal padding.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieComposition
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.ButtonType
import dk.lorredor.components.LargeButton
import dk.lorredor.components.SaveButton
import dk.lorredor.components.R
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing
import dk.lorredor.components.composite.CurrentButtonAnimation.None
import dk.lorredor.components.composite.CurrentButtonAnimation.Save
import dk.lorredor.components.composite.CurrentButtonAnimation.Unsave

@Composable
fun BottomBar(
    isSaved: Boolean,
    makeRecipeText: String,
    makeRecipe: () -> Unit,
    toggleSaved: () -> Unit
) {
    val saveComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.save_animation))
    val unsaveComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.unsave_animation))
    // Null means no isSaved value has been seen yet, which lets the first composition be told
    // apart from a real toggle.
    var currentIsSaved by remember { mutableStateOf<Boolean?>(null) }
    var currentButtonAnimation by remember { mutableStateOf(None) }

    // Only the composition whose enum value is current is playing, and restartOnPlay makes each
    // new Save or Unsave replay from the start instead of resuming.
    val saveProgress = animateLottieCompositionAsState(
        saveComposition.value,
        isPlaying = currentButtonAnimation == Save,
        restartOnPlay = true
    )
    val unsaveProgress = animateLottieCompositionAsState(
        unsaveComposition.value,
        isPlaying = currentButtonAnimation == Unsave,
        restartOnPlay = true
    )

    // The first known state is only recorded; later changes start the matching animation.
    SideEffect {
        // Example: first composition with false stores false and stays None; a later true sets
        // Save, then a later false sets Unsave.
        if (isSaved != currentIsSaved) {
            val isFirst = currentIsSaved == null
            currentIsSaved = isSaved
            if (!isFirst) {
                currentButtonAnimation = if (isSaved) Save else Unsave
            }
        }
    }

    // Keyed on isSaved so the icon is picked again only when the flag changes.
    val icon = remember(isSaved) { if (isSaved) ArlaIcon.saved else ArlaIcon.unsaved }

    Column(
        modifier = Modifier.background(ArlaTheme.colors.background)
    ) {
        Divider(
            color = ArlaTheme.colors.onBackground.copy(alpha = 0.05f)
        )
        Row(
            Modifier.fillMaxWidth().padding(spacing(4)),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            LargeButton(
                text = makeRecipeText,
                buttonType = ButtonType.PRIMARY,
                modifier = Modifier.weight(1f),
                enabled = true,
                onClick = makeRecipe
            )
            Spacer(modifier = Modifier.width(spacing(3)))
            SaveButton(
                values = PaddingValues(horizontal = if (currentButtonAnimation == None) 40.dp else 34.dp),
                onClick = toggleSaved
            ) {
                when (currentButtonAnimation) {
                    None -> {
                        Image(icon.loadPainter(), "")
                    }
                    // Progress is passed as a lambda, so each frame reads the animated state
                    // inside LottieAnimation rather than recomposing BottomBar.
                    Save -> LottieAnimation(
                        saveComposition.value,
                        { saveProgress.value },
                        modifier = Modifier.height(36.dp)
                    )
                    Unsave -> LottieAnimation(
                        unsaveComposition.value,
                        { unsaveProgress.value },
                        modifier = Modifier.height(36.dp)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun BottomBarPreview() {
    // Local state lets clicks in an interactive preview flip isSaved and exercise both the Save
    // and Unsave paths.
    var isSaved by remember { mutableStateOf(false) }
    Surface {
        BottomBar(
            isSaved = isSaved,
            makeRecipeText = "Laga",
            makeRecipe = {},
            toggleSaved = { isSaved = !isSaved },
        )
    }
}

/**
 * None shows the static icon; Save and Unsave each select their own Lottie composition and
 * progress.
 */
enum class CurrentButtonAnimation { None, Save, Unsave }
