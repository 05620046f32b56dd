package dk.lorredor.components

/**
 * The value for a rating.
 *
 * Currently there are two types provided:
 * - [InputRating], which can be changed by the user.
 * - [StaticRating], which cannot be changed.
 */
public sealed class StarRatingValue {
    /**
     * Both factories return the base type, so callers never name the internal StaticRating. Input
     * ratings take whole Int values while static ratings take a Float, so a static rating can show
     * fractions.
     */
    public companion object {
        /**
         * Create an instance of [InputRating] which can be changed by user input.
         *
         * @param startRating The starting rating value.
         * @param canChangeRating If the input can be changed.
         * @param onDraggedValueChanged If the input can be changed whether a new dragged value is selected.
         * @param onRatingChanged If the input can be changed when the rating has been changed.
         */
        public fun createInputRating(
            startRating: Int,
            canChangeRating: Boolean,
            onDraggedValueChanged: (Int) -> Unit,
            onRatingChanged: (Int) -> Unit,
        ): StarRatingValue = InputRating(startRating, canChangeRating, onDraggedValueChanged, onRatingChanged)

        /**
         * Create an instance of [StaticRating] which cannot be changed by user input.
         *
         * @param rating The static rating value to show.
         */
        public fun createStaticRating(rating: Float): StarRatingValue = StaticRating(rating)
    }
}
