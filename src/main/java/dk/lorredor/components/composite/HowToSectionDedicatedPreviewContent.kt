/*
 * Preview harness that renders HowToSectionDedicated with sample Swedish texts, backed by state
 * passed in through the constructor so that clicks change the preview. onStepClick toggles one
 * step's checked flag by replacing its whole section in stepSectionList. Rating changes are
 * written into yourRating. The scroll and duration callbacks do nothing.
 */
package dk.lorredor.components.composite

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import dk.lorredor.components.PreviewState
import dk.lorredor.components.R
import dk.lorredor.components.RatingData
import dk.lorredor.components.RecipeType
import dk.lorredor.components.drawableImageResource

internal class HowToSectionDedicatedPreviewContent(
    val stepSectionList: SnapshotStateList<StepSection>,
    val tips: List<String>,
    val ratingData: RatingData,
    val yourRating: MutableIntState,
) {
    /**
     * The state used here is owned by the constructor arguments rather than created with remember
     * inside content, and the lint suppression covers that.
     */
    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun content() {
        val exampleImageResource = drawableImageResource(R.drawable.J)

        // stepText labels each step "Steg N", using the index the step group passes in.
        val howToSectionInput = HowToSectionInput(
            title = "Gör så här",
            stepText = { stepIndex -> "Steg $stepIndex" },
            stepSectionList = stepSectionList,
            readyMealText = "Smaklig måltid!",
            onStepClick = { index ->
                var stepSection = stepSectionList[index.sectionIndex]
                stepSectionList[index.sectionIndex] =
                    StepSection(header = stepSection.header,
                        stepList = stepSection.stepList.mapIndexed { stepIndex, recipeStep ->
                            if (stepIndex == index.stepIndex) {
                                // Only the clicked step is toggled. Assigning a new StepSection to
                                // the list element, rather than mutating the old one, is what lets
                                // the SnapshotStateList register the change and recompose.
                                recipeStep.copy(checked = !recipeStep.checked)
                            } else {
                                recipeStep
                            }
                        })
            }
        )

        // The duration and check-animation callbacks are empty, so timers and scrolling have no
        // effect in the preview.
        HowToSectionDedicated(
            resource = exampleImageResource,
            howToSectionInput = howToSectionInput,
            recipeType = RecipeType.MAIN_COURSE,
            timerTextState = PreviewState,
            onDurationClick = {},
            onCheckAnimationEnd = { },
            tipsSectionInput = TipsSectionInput(
                title = "Tips",
                tips = tips,
                clickable = true,
            ),
            ratingSectionInput = RatingSectionInput(
                title = "Receptets betyg",
                ratingData = ratingData,
                description = "Var den första att dela ditt betyg!",
                ratingText = { "Mycket bra" },
                yourRating = yourRating.value,
                onYourRatingChanged = { yourRating.value = it },
                ratingsClickable = true
            ),
        )
    }
}
