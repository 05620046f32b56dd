package arla.activities.se.arla.android.app.screens.cookbooks

import androidx.compose.runtime.Immutable

@Immutable
internal data class SectionState(
    val navigationState: NavigationState,
    val selectedSection: CookbookSection,
    val sections: List<CookbookSection>,
) {
    companion object {
        fun fromAnchor(selectedAnchor: String?, sections: List<CookbookSection>): SectionState {
            // valueOf throws for an anchor that names no CookbookSection. A null anchor picks the
            // first section, which throws if sections is empty.
            val section = selectedAnchor?.let(CookbookSection::valueOf) ?: sections.first()

            // Only the IMAGE section hides navigation.
            val navigationState = when (section) {
                CookbookSection.IMAGE -> NavigationState.Hidden
                else -> NavigationState.Full
            }

            return SectionState(navigationState, section, sections)
        }
    }
}

enum class CookbookSection { IMAGE, TOP, RECIPES, MORE_COOKBOOKS }

enum class NavigationState { Hidden, Full }
