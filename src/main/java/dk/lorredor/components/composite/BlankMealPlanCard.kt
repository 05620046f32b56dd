/*
 * Carries title, description and button text as a MealPlanCardData variant.
 */
package dk.lorredor.components.composite

internal class BlankMealPlanCard(
    val title: String,
    val description: String,
    val buttonText: String,
) : MealPlanCardData()
