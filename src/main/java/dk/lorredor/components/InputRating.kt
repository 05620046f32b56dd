package dk.lorredor.components

/**
 * A StarRatingValue holding a fixed integer rating, whether it may change, and callbacks for the
 * dragged value and the committed value.
 */
internal class InputRating(
  val value: Int,
  val canChangeRating: Boolean,
  val onDraggedValueChanged: ((Int) -> Unit),
  val onRatingChanged: ((Int) -> Unit),
) : StarRatingValue()
