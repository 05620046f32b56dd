/*
 * Builds Recipe objects in memory and binds them into a VerticalItemViewHolder and a
 * HorizontalItemViewHolder created for a plain FrameLayout parent. It reads back the vertical
 * view's itemState, or the horizontal card's views through HorizontalItemListItemLayoutBinding.
 * Rebinding the same holder checks what each bind replaces or keeps.
 */
package arla.activities.se.arla.android.widget.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import arla.activities.R
import arla.activities.databinding.HorizontalItemListItemLayoutBinding
import arla.activities.se.arla.android.app.App
import dk.lorredor.recipecore.realmModels.Recipe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A recipe bound into the list rows: title, rating rounded to one decimal, review count and the "new" tag.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RecipeViewHoldersTest {
    /**
     * Parent passed to the holders' create calls. Its context also resolves the expected tag
     * string.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())
    /**
     * Rating 4.25 with 12345 ratings exercises decimal rounding and digit grouping. A new recipe
     * gets a new-window around the present, and a recipe that is not new leaves both dates unset.
     */
    private fun recipe(name: String, isNew: Boolean) = Recipe().apply {
        legacyId = 10006; shortName = name; rating = 4.25; ratingCount = 12345
        if (isNew) { markAsNewStartDate = "2000-01-01T00:00:00Z"; markAsNewEndDate = "2999-01-01T00:00:00Z" }
    }

    @Test
    fun verticalRowShowsTitleRatingReviewsAndTheNewTag() {
        val holder = VerticalItemViewHolder.create(parent)
        holder.bind(recipe("Kladdkaka", isNew = true))
        val state = holder.verticalItemView.itemState.value
        // 4.25 rounded to one decimal shows as 4.3, and 12345 is shown with a comma as the
        // grouping separator.
        assertEquals(listOf("Kladdkaka", 4.3f, "12,345", parent.context.getString(R.string.now_new_certification)),
            listOf(state.recipeTitle, state.rating, state.reviews, state.tag))
        // Binding null keeps the previous state instead of clearing it.
        holder.bind(null)
        assertEquals("Kladdkaka", holder.verticalItemView.itemState.value.recipeTitle)
        holder.bind(recipe("Pannkakor", isNew = false))
        // A recipe outside any new-window gets a null tag.
        assertNull(holder.verticalItemView.itemState.value.tag)
    }

    @Test
    fun horizontalCardShowsTheNewTagUnlessCompactAndTheMarkerOnlyWithActions() {
        val holder = HorizontalItemViewHolder.create(parent, HorizontalItemViewHolder.Size.MEDIUM)
        val binding = HorizontalItemListItemLayoutBinding.bind(holder.itemView)
        holder.bind(recipe("Kladdkaka", isNew = true), HorizontalItemViewHolder.Options.create())
        // With default options, the tag and the flow layout's first child are visible. Compact
        // without actions hides both.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(binding.tagView.visibility, binding.flowLayout.getChildAt(0).visibility))
        holder.bind(recipe("Kladdkaka", isNew = true), HorizontalItemViewHolder.Options.create().compact(true).showActions(false))
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.tagView.visibility, binding.flowLayout.getChildAt(0).visibility))
        holder.bind(recipe("Pannkakor", isNew = false), HorizontalItemViewHolder.Options.create())
        // The flow layout's second child holds the recipe title.
        assertEquals(listOf(View.GONE, "Pannkakor"), listOf(binding.tagView.visibility, (binding.flowLayout.getChildAt(1) as TextView).text.toString()))
    }
}
