/*
 * Lays out a recipe's how-to section as one centered column: image, title, a step card group per
 * section, a ready-meal card, optional tips and a rating section. As steps and the ready-meal card
 * report layout, their top offsets relative to the column are kept in remembered state, with steps
 * keyed by StepIndex. When a step group fires onStepIndex, findNextStepIndex picks the following
 * step, and that step's stored offset is passed to onCheckAnimationEnd. If no step follows, the
 * ready-meal card's offset is passed instead. Offsets are recorded only after the column has
 * captured its own coordinates, so a step that has not reported yet gives null.
 */
package dk.lorredor.components.composite

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.ReadyMealCard
import dk.lorredor.components.RecipeType
import dk.lorredor.components.TimerTextState
import dk.lorredor.components.StepCardGroup
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing
import org.threeten.bp.Duration

@Composable
fun HowToSectionDedicated(
    resource: ArlaImageResource?,
    howToSectionInput: HowToSectionInput,
    onCheckAnimationEnd: (animationEndScrollYPosition: Int?) -> Unit,
    timerTextState: TimerTextState,
    onDurationClick: (Duration) -> Unit,
    tipsSectionInput: TipsSectionInput? = null,
    ratingSectionInput: RatingSectionInput,
    recipeType: RecipeType,
) {
    // Coordinates of the root column, set by onGloballyPositioned; child positions are measured
    // against them, and until they are set every position callback records nothing.
    var rootCoordinates: LayoutCoordinates? by remember { mutableStateOf(null) }
    // Latches to true the first time the card is fully above the screen bottom; nothing sets it
    // back, so isPlaying stays true after scrolling away.
    var isReadyMealCardInView by remember { mutableStateOf(false) }
    // Top of the ready-meal card in column coordinates; it stays 0 until first reported and is the
    // scroll target after the last step.
    var readyMealOffset by remember { mutableIntStateOf(0) }
    // Snapshot map from each step to its top offset in the column; an entry is overwritten
    // whenever that step is repositioned.
    val offsets = remember {
        mutableStateMapOf<StepIndex, Int>()
    }

    // Screen height converted from dp to pixels, e.g. 800 dp at density 2.75 gives 2200 px, so it
    // can be compared with window y positions.
    val screenHeight = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                rootCoordinates = coordinates
            }
            .padding(start = spacing(4), end = spacing(4)),
    ) {
        ArlaImage(
            resource,
            Modifier
                .fillMaxWidth()
                .height(244.dp)
                .clip(ArlaTheme.shapes.image),
        )

        Spacer(modifier = Modifier.height(spacing(4)))
        Text(
            text = howToSectionInput.title,
            color = ArlaTheme.colors.titleText,
            style = ArlaTheme.typography.sectionTitle,
        )
        // The gap before the first group is spacing(6) when the first section has a header and
        // spacing(4) otherwise; with no sections the spacer is left out.
        if (howToSectionInput.stepSectionList.isNotEmpty()) {
            Spacer(
                modifier = Modifier.height(
                    if (howToSectionInput.stepSectionList.first().header != null) spacing(6) else spacing(
                        4
                    )
                )
            )
        }
        howToSectionInput.stepSectionList.forEachIndexed { sectionIndex, stepSection ->
            StepCardGroup(
                header = stepSection.header,
                stepText = howToSectionInput.stepText,
                stepList = stepSection.stepList,
                timerTextState = timerTextState,
                onDurationClick = onDurationClick,
                onStepClick = { stepIndex ->
                    howToSectionInput.onStepClick(StepIndex(sectionIndex, stepIndex))
                },
                onPositionChanged = { stepIndex, coordinates ->
                    rootCoordinates?.localBoundingBoxOf(coordinates, false)?.let { boundingBox ->
                        offsets[StepIndex(sectionIndex, stepIndex)] = boundingBox.top.toInt()
                    }
                },
                onStepIndex = { stepIndex ->
                    val nextIndex = howToSectionInput.stepSectionList.findNextStepIndex(
                        StepIndex(sectionIndex, stepIndex)
                    )
                    Log.d("ScrollStuff","Next index after ${StepIndex(sectionIndex, stepIndex)} is $nextIndex")
                    if (nextIndex != null) {
                        Log.d("ScrollStuff","Scrolling to ${offsets[nextIndex]}")
                        // The offset lookup gives null when the next step has not reported its
                        // position yet, and the callback then receives null.
                        onCheckAnimationEnd(offsets[nextIndex])
                    } else {
                        // After the last step of the last section the scroll target becomes the
                        // ready-meal card, which is 0 if it has not been positioned.
                        onCheckAnimationEnd(readyMealOffset)
                    }
                })
            // Spacers go only between sections, not after the last one.
            if (sectionIndex != howToSectionInput.stepSectionList.lastIndex) {
                Spacer(modifier = Modifier.height(spacing(8)))
            }
        }
        Spacer(modifier = Modifier.height(spacing(4)))
        ReadyMealCard(
            text = howToSectionInput.readyMealText,
            isPlaying = isReadyMealCardInView,
            recipeType = recipeType,
            onPositionChanged = { coordinates ->
                rootCoordinates?.localBoundingBoxOf(coordinates, false)?.let { boundingBox ->
                    readyMealOffset = boundingBox.top.toInt()
                }
            },
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    // The card counts as seen once its bottom edge is above the screen height
                    val yPosition = coordinates.positionInWindow().y
                    val cardHeight = coordinates.size.height
                    // Example: y 1500 plus height 400 is 1900, which is below 2200, so the card is
                    // marked in view.
                    if (yPosition + cardHeight < screenHeight) {
                        isReadyMealCardInView = true
                    }
                }
        )

        // The tips input is copied with this section's timer state and duration callback,
        // replacing whatever values it carried.
        tipsSectionInput?.also { tipsSectionInput ->
            Spacer(modifier = Modifier.height(spacing(6)))
            TipsSection(
                input = tipsSectionInput.copy(
                    timerTextState = timerTextState,
                    onDurationClick = onDurationClick
                )
            )
        }
        Spacer(modifier = Modifier.height(spacing(6)))
        RatingSection(ratingSectionInput)
        Spacer(modifier = Modifier.height(spacing(6)))
    }
}

/**
 * Returns the step after [current], moving on to the first step of the next section
 * when [current] is the last step of its section, or null when there is no further step.
 */
fun List<StepSection>.findNextStepIndex(current: StepIndex): StepIndex? {
    // A section index outside the list counts as zero steps, so the decision falls to the
    // next-section check.
    val stepCount = getOrNull(current.sectionIndex)?.stepList?.size ?: 0
    // Example with sections of 3 and 2 steps: (0,1) gives (0,2), (0,2) gives (1,0), and (1,1)
    // gives null.
    return if (stepCount > current.stepIndex + 1) {
        current.copy(stepIndex = current.stepIndex + 1)
    } else if (size > current.sectionIndex + 1) {
        // Moves to step 0 of the following section.
        StepIndex(current.sectionIndex + 1, 0)
    } else {
        null
    }
}
