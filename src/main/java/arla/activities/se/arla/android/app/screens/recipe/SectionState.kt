/*
 * Describes which recipe-page section is selected and how much of the top navigation shows for it.
 * fromAnchor resolves an optional anchor name to a section and derives the navigation state from
 * it. Section turns each tabbed section into a Tab whose selected flag and click callback come
 * from the caller.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import arla.activities.R
import dk.lorredor.components.Tab
import dk.lorredor.components.helpers.ofResource

@Immutable
internal data class SectionState(
  val navigationState: NavigationState,
  val selectedSection: Section,
  val sections: List<Section>
) {
  companion object {
    /**
     * The anchor must be an exact Section constant name, or valueOf throws. With a null anchor,
     * sections must not be empty, or first() throws.
     */
    fun fromAnchor(selectedAnchor: String?, sections: List<Section>): SectionState {
      val selectedSection = selectedAnchor?.let { Section.valueOf(it) } ?: sections.first()

      // For example, anchor "TOP" gives Partial, "IMAGE" gives Hidden, and null with sections
      // [INGREDIENTS, HOW_TO] gives INGREDIENTS and Full.
      val navigationState = when (selectedSection) {
        Section.TOP -> NavigationState.Partial
        Section.IMAGE -> NavigationState.Hidden
        else -> NavigationState.Full
      }

      return SectionState(navigationState, selectedSection, sections)
    }
  }
}

/** The recipe page's sections in page order; all but the image and the top have a tab. */
enum class Section(@StringRes private val tabTitle: Int?) {
  IMAGE(null), TOP(null), RELATED_RECIPES(R.string.recipe_related_title), INGREDIENTS(R.string.recipe_ingredients_title),
  HOW_TO(R.string.recipe_how_to_title), TIPS(R.string.recipe_tips_title), RATING(R.string.recipe_rating_title);

  /**
   * Returns null for sections without a title. The tab is marked selected only when this equals
   * selected, and a click reports this section to onSelect.
   */
  fun toTab(selected: Section, onSelect: (Section) -> Unit): Tab? = tabTitle?.let { Tab(ofResource(it), this == selected) { onSelect(this) } }
}

enum class NavigationState { Hidden, Partial, Full }

/** The collapsed top navigation's height in pixels, as a Dp value that carries it. */
@Composable
fun rememberDensity(): Dp = (LocalDensity.current.density * 56).dp
