/*
 * Design-time preview of HowToSection with a single step section of five steps.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Rendered only by the IDE preview tooling, with a background behind it; clicks are discarded.
 */
@Preview(showBackground = true)
@Composable
private fun HowToSectionOneSectionPreview() {
    // Same input as the multi-section preview apart from the step list, so the two previews differ
    // only in section count.
    HowToSection(
        HowToSectionInput(
            title = "Gör så här",
            stepText = { "Steg $it" },
            stepSectionList = steps,
            readyMealText = "Smaklig måltid!",
            onStepClick = {}
        )
    )
}

/**
 * File-private, so it does not collide with the steps list in the multi-section preview file; the
 * single section's header is empty, and how that renders is left to StepListGroup.
 */
private val steps = listOf(
    StepSection(
        stepList = listOf(
            Step(
                text = "Skär pastan i 2 cm stora bitar. Häll dem i en kastrull med" +
                "kokande vatten. Sänk värmen och låt koka i cirka 4 minuter."
            ),
            Step(
                text = "Häll av vattnet. Ta tillbaka kastrullen till spisen.Tillsätt 200 g" +
                "riven LÄTTmozzarella. Lyft i tills osten har smält (några minuter)."
            ),
            Step(
                text = "Skär brödet i 4 lagom stora bitar och tillaga eventuellt i" +
                "ugnen på 200 °C i 5-6 minuter, tills det är något rostat."
            ),
            Step(
                text = "Skär tomat/körsbärstomater i halvor, riv bladen på basilikan och skär salami i mindre bitar."
            ),
            Step(
                text = "Vänd ner halva mängden tomater och basilika i mozzarellan. " +
                "Servera pastan med resterande tomat, basilika och salami. Toppa med mer" +
                "basilikablad, ringla gärna över lite olivolja och servera direkt."
            ),
        ),
        header = ""
    )
)
