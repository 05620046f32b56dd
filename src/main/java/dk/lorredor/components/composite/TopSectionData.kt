/*
 * Carries a rating and review count, several text fields, and three buttons, each a string
 * resource id paired with its click handler. Only onRatingClick and fromDiscover have defaults.
 */
package dk.lorredor.components.composite

import androidx.annotation.StringRes

data class TopSectionData(
    val rating: Float,
    val onRatingClick: () -> Unit = {},
    val reviews: Int,
    val title: String,
    val time: String,
    val ingredientsText: String,
    val description: String,
    val fromDiscover: Boolean = false,
    @StringRes val firstButtonText: Int,
    val firstButtonOnClick: () -> Unit,
    @StringRes val secondButtonText: Int,
    val secondButtonOnClick: () -> Unit,
    @StringRes val thirdButtonText: Int,
    val thirdButtonOnClick: () -> Unit,
)
