/*
 * Holds the texts and items shown by the list layout of mealPlanCard.
 */
package dk.lorredor.components.composite

class MealPlanCardList(
    val title: String,
    val description: String,
    val listTag: String,
    val emptyListText: String,
    val buttonText: String,
    val items: List<MealPlanItem>,
) : MealPlanCardData()
