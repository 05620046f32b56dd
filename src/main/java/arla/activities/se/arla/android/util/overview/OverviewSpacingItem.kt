/*
 * A gap entry that holds only a dimension resource id. The companion offers four shared presets,
 * so reusing a preset adds the same instance each time.
 */
package arla.activities.se.arla.android.util.overview

import androidx.annotation.DimenRes
import arla.activities.se.arla.android.R

class OverviewSpacingItem(@DimenRes val size: Int) : IOverviewItem {
    companion object {
        val small = OverviewSpacingItem(R.dimen.spacing_small)
        val medium = OverviewSpacingItem(R.dimen.spacing_medium)
        val large = OverviewSpacingItem(R.dimen.spacing_large)
        val xLarge = OverviewSpacingItem(R.dimen.spacing_xlarge)
    }
}
