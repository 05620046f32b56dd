package arla.activities.se.arla.android.widget

/** Which way a [SwipeDirectionViewPager] lets the user swipe: LEFT goes back, RIGHT goes forward. */
enum class SwipeDirection { NONE, LEFT, RIGHT, BOTH }
