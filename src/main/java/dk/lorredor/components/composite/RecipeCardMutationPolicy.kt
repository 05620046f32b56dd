package dk.lorredor.components.composite

import androidx.compose.runtime.SnapshotMutationPolicy

// Cards are treated as the same when their ids match.
internal object RecipeCardMutationPolicy : SnapshotMutationPolicy<RecipeSwipeCardData?> {
    /**
     * Only ids are compared, so a card with the same id but changed fields is not reported as a
     * change. Two nulls count as equal.
     */
    override fun equivalent(
        a: RecipeSwipeCardData?,
        b: RecipeSwipeCardData?,
    ): Boolean = a?.id == b?.id
}
