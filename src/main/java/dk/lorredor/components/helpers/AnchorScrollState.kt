package dk.lorredor.components.helpers

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

@Stable
class AnchorScrollState(scrollPosition: Int): ScrollableState {

    val scrollState = ScrollState(scrollPosition)
    var offsetTop by mutableIntStateOf(0)
    var offsetBottom by mutableIntStateOf(0)
    private val anchors = mutableStateMapOf<String, Rect>()

    private val bottomEdge: Int by derivedStateOf {
        scrollState.value + offsetBottom
    }

    private val topEdge: Int by derivedStateOf {
        scrollState.value + offsetTop
    }

    fun putAnchor(key: String, layoutCoordinates: LayoutCoordinates) {
        // Reporting the same key again replaces its bounds.
        anchors[key] = layoutCoordinates.boundsInRoot()
    }

    fun updateOffsetBottom(layoutCoordinates: LayoutCoordinates) {
        val bottom = layoutCoordinates.boundsInRoot().height
        // The height is truncated to whole pixels.
        offsetBottom = bottom.toInt()
    }

    @Immutable
    data class AnchorVisibility(
        private val viewportCoverage: Float,
        private val fullyVisible: Boolean
    ) {
        fun isFullyVisible() = fullyVisible
        fun getViewportCoverage() = viewportCoverage
    }

    /**
     * Returns the visibility of an anchor.
     *
     * @param anchor anchor to check
     *
     * @return AnchorVisibility object with following info:
     * - viewportCoverage: fraction of the viewport height covered by the anchor
     * - fullyVisible: if the whole anchor height lies within the viewport
     */
    fun getAnchorVisibility(anchor: String): AnchorVisibility {

        val anchorBounds = anchors[anchor]
            ?: return AnchorVisibility(
                viewportCoverage = 0f,
                fullyVisible = false
            )

        // Keeps the anchor's left and right but swaps in the viewport's top and bottom, so the
        // intersection clips the anchor vertically. Example: edges 100..500 and anchor 300..700
        // give 300..500, a coverage of 200/400 = 0.5, not fully visible.
        val anchorArea = anchorBounds.copy(
            top = topEdge.toFloat(),
            bottom = bottomEdge.toFloat()
        )
        val coveredArea = anchorBounds.intersect(anchorArea)

        return AnchorVisibility(
            viewportCoverage = coveredArea.height / anchorArea.height,
            fullyVisible = coveredArea.height >= anchorBounds.height
        )
    }

    /**
     * This returns the topmost anchor that lies within the viewport.
     * Anchors outside the viewport are ignored.
     *
     * @return Identifier of the anchor. Null if there is no anchor found.
     */
    fun findMostVisibleAnchor() =
        anchors.entries
            .fold(
                initial = null,
                operation = closestAnchorReducer(
                    scrollTop = topEdge.toFloat(),
                    scrollBottom = bottomEdge.toFloat()
                )
            )
            ?.key

    /**
     * This returns active anchor. Active anchor is selected based on bottom of content anchor or visibility.
     * If scroll state is at maxValue i.e. bottom end of content, the position in content takes precedence,
     * otherwise the anchor from [findMostVisibleAnchor] is used.
     *
     * @return Identifier of active anchor. Null if there is no anchor found.
     */
    fun findActiveAnchor() = when {
        // At the end of the content the last anchor may never be counted as in view, so the
        // bottommost one is returned instead.
        scrollState.value >= scrollState.maxValue -> findBottommostAnchor()
        else -> findMostVisibleAnchor()
    }

    /**
     * This finds bottommost anchor.
     *
     * @return Identifier of bottommost anchor. Null if there is no anchor found.
     */
    fun findBottommostAnchor() =
        anchors.entries.fold<MutableMap.MutableEntry<String, Rect>, MutableMap.MutableEntry<String, Rect>?>(null) { a, b ->
            when {
                a == null -> b
                // Strictly greater, so on equal bottoms the earlier entry is kept.
                b.value.bottom > a.value.bottom -> b
                else -> a
            }
        }?.key


    // Animates the scroll so that the top edge lands on the anchor's top.
    suspend fun scrollToAnchor(anchor: String) {
        // An unknown key does nothing.
        anchors[anchor]?.let { anchorBounds ->
            scrollState.animateScrollTo(anchorBounds.top.toInt() - offsetTop)
        }
    }

    private fun closestAnchorReducer(scrollTop: Float, scrollBottom: Float): (MutableMap.MutableEntry<String, Rect>?, MutableMap.MutableEntry<String, Rect>) -> MutableMap.MutableEntry<String, Rect>? {
        return { a, b ->
            when {
                !overlapsViewport(b.value, scrollTop, scrollBottom) -> a
                a == null -> b
                // Among the counted anchors the smallest bottom wins. On a tie the entry seen
                // first is kept.
                b.value.bottom < a.value.bottom -> b
                else -> a
            }
        }
    }

    /**
     * An anchor counts only when it lies entirely between the two edges. One cut off at either
     * edge is skipped, so the result can be null while anchors are partly on screen.
     */
    private fun overlapsViewport(
        rect: Rect,
        scrollTop: Float,
        scrollBottom: Float
    ) = rect.bottom <= scrollBottom && rect.top >= scrollTop

    override val isScrollInProgress: Boolean
        get() = scrollState.isScrollInProgress


    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        scrollState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float) = scrollState.dispatchRawDelta(delta)

    companion object {
        // Only the scroll position is saved. A restored state starts with no anchors and zero
        // offsets until they are reported again.
        val saver = Saver<AnchorScrollState, Int>(
            save = { value -> value.scrollState.value },
            restore = { value -> AnchorScrollState(value) },
        )
    }
}
