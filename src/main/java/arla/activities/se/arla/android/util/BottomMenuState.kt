package arla.activities.se.arla.android.util

/**
 * The bottom menu state a screen asks for: shown, hidden, or left as it is.
 */
enum class BottomMenuState {
    SHOW, HIDE, IGNORE;

    companion object {
        @JvmStatic
        fun fromFlag(show: Boolean) = if (show) SHOW else HIDE

        @JvmStatic
        fun fromVisibility(show: Boolean) = fromFlag(show)

        @JvmStatic
        fun fromVisible(show: Boolean) = fromFlag(show)
    }
}
