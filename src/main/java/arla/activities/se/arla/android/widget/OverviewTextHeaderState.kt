/*
 * Immutable snapshot that OverviewTextHeader replaces through copy on each change and that
 * HeaderContent renders.
 */
package arla.activities.se.arla.android.widget

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
data class OverviewTextHeaderState(
  val title: String? = null,
  val subtitle: String? = null,
  val isSubtitleVisible: Boolean = false,
  @DrawableRes val icon: Int? = null,
  val showMore: Boolean = true,
  val showMoreText: String? = null,
  @DrawableRes val showMoreIcon: Int? = null,
  val showMoreClickListener: () -> Unit = ::noOp
) {
  companion object {
    /**
     * Default listener, so a click before a listener is set does nothing.
     */
    private fun noOp() {}
  }
}
