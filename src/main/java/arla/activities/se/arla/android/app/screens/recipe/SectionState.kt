package arla.activities.se.arla.android.app.screens.recipe

import androidx.compose.runtime.Immutable

@Immutable
internal data class SectionState(
  val navigationState: NavigationState,
  val selectedSection: Section,
  val sections: List<Section>
) {
  companion object {
    fun fromAnchor(selectedAnchor: String?, sections: List<Section>): SectionState {
      // valueOf throws if the anchor is not a Section name. With no anchor, an empty sections list
      // makes first() throw.
      val selectedSection = selectedAnchor?.let { Section.valueOf(it) } ?: sections.first()

      // Only TOP gives partial navigation and only IMAGE hides it. Every other section shows it in
      // full.
      val navigationState = when (selectedSection) {
        Section.TOP -> NavigationState.Partial
        Section.IMAGE -> NavigationState.Hidden
        else -> NavigationState.Full
      }

      return SectionState(navigationState, selectedSection, sections)
    }
  }
}
