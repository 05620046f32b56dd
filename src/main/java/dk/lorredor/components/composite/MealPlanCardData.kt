/*
 * Describes the data behind a meal plan card as either a blank card or a card with a list of
 * items. Companion factories return the sealed base type.
 */
package dk.lorredor.components.composite

sealed class MealPlanCardData {
    companion object {
        fun createBlank(
            title: String,
            description: String,
            buttonText: String
        ): MealPlanCardData = BlankMealPlanCard(title, description, buttonText)

        /**
         * Arguments are passed by position, so their order must match MealPlanCardList's
         * constructor.
         */
        fun createList(
            title: String,
            description: String,
            listTag: String,
            emptyListText: String,
            buttonText: String,
            items: List<MealPlanItem>
        ): MealPlanCardData = MealPlanCardList(
            title,
            description,
            listTag,
            emptyListText,
            buttonText,
            items
        )
    }
}
