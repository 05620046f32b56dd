/*
 * Pairs a preference enum with the string and drawable resources used to display it.
 */
package arla.activities.se.arla.android.util.user_prefs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class UserPreferenceUIItem(
    val userPreferenceEnum: UserPreferenceEnum,
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int
)
