/*
 * Shows an article or recipe title next to an optional marker, using exactly two children declared
 * in order: a MarkerView first, then a FlowTextView. setArticle and setRecipe check that child
 * structure, then configure the marker. For recipes, the marker's size and margins are taken from
 * the text view's line height or text size, and the title is then placed through FlowTextHelper.
 * If a check fails, an error is logged and nothing changes, so a wrong layout fails quietly rather
 * than crashing.
 */
package arla.activities.se.arla.android.widget.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.util.flow.FlowTextHelper
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.user.RecipeBookmarkUtils

import dk.lorredor.recipecore.realmModels.Recipe

class FlowLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        private fun applyRecipeText(markerView: MarkerView, flowTextView: FlowTextView, recipeName: String) {
            FlowTextHelper.setFlowText(markerView, flowTextView, recipeName)
        }
    }

    /**
     * Sizes the favourite icon to half a line and splits the rest of the line into margins. For
     * example, a lineHeight of 40 gives a 20px icon and 20px of leftover space, which MarkerView
     * divides into 8px top and 11px bottom margins.
     */
    private fun setupImageLayout(flowTextView: FlowTextView, markerView: MarkerView) {
        val lineHeight = flowTextView.lineHeight
        val imageHeight = (lineHeight * 0.5).toInt()
        val leftoverImageSpace = lineHeight - imageHeight
        markerView.setImageLayout(imageHeight, leftoverImageSpace)
        applySpaceMargin(flowTextView, markerView)
    }

    /**
     * Sets the gap between marker and text to 23% of the line height, so a 40px line gives 9px
     * after truncation.
     */
    private fun applySpaceMargin(flowTextView: FlowTextView, markerView: MarkerView) {
        val spaceMargin = (flowTextView.lineHeight * 0.23).toInt()
        markerView.setSpaceMargin(spaceMargin)
    }

    /**
     * Sets the "new" label to half the title's text size and passes the full line height, which
     * the marker uses later to centre the label vertically.
     */
    private fun setupTextLayout(flowTextView: FlowTextView, markerView: MarkerView) {
        val lineHeight = flowTextView.lineHeight
        val textSize = (flowTextView.textSize * 0.5).toInt()
        markerView.setTagTextSize(textSize, lineHeight)
        applySpaceMargin(flowTextView, markerView)
    }

    /**
     * Checks for exactly two children, because a third child would be ignored and a missing one
     * would make getChildAt return null.
     */
    private fun hasTwoChildren(): Boolean {
        if (childCount != 2) {
            Log.error("FlowLayout", "2 child views are needed")
            return false
        }

        return true
    }

    /**
     * Checks the type of each child before the unchecked casts in the callers, so a wrong layout
     * is logged instead of throwing ClassCastException.
     */
    private fun validateChildViews(firstChildView: View?, secondChildView: View?): Boolean {
        if (firstChildView == null || secondChildView == null) {
            Log.error("FlowLayout", "Child view(s) are null")
            return false
        }

        if (firstChildView !is MarkerView) {
            Log.error("FlowLayout", "The first view needs to be a MarkerView")
            return false
        }

        if (secondChildView !is FlowTextView) {
            Log.error("FlowLayout", "The second view needs to be a FlowTextView")
            return false
        }

        return true
    }

    /**
     * Articles never show a marker; a null article or a failed child check leaves the view
     * unchanged.
     */
    fun setArticle(article: CdbArticle?) {
        article ?: return

        if (!hasTwoChildren()) {
            return
        }

        val firstChildView = getChildAt(0)
        val secondChildView = getChildAt(1)

        if (!validateChildViews(firstChildView, secondChildView)) {
            return
        }

        val markerView = firstChildView as MarkerView
        val flowTextView = secondChildView as FlowTextView

        val articleName = article.getHeading()
        markerView.updateVisibility(false, false)
        flowTextView.text = articleName
    }

    /**
     * Picks one of three layouts; bookmarked status wins over the "new" flag, so a bookmarked new
     * recipe shows only the icon.
     */
    fun setRecipe(recipe: Recipe?) {
        recipe ?: return

        if (!hasTwoChildren()) {
            return
        }

        val firstChildView = getChildAt(0)
        val secondChildView = getChildAt(1)

        if (!validateChildViews(firstChildView, secondChildView)) {
            return
        }

        val markerView = firstChildView as MarkerView
        val flowTextView = secondChildView as FlowTextView

        val recipeName = recipe.shortName

        if (RecipeBookmarkUtils.isBookmarked(recipe.legacyId)) {
            setupImageLayout(flowTextView, markerView)
            markerView.updateVisibility(isFavorite = true, isNew = false)
            applyRecipeText(markerView, flowTextView, recipeName)
        } else if (recipe.isMarkedAsNowNew) {
            setupTextLayout(flowTextView, markerView)
            markerView.updateVisibility(isFavorite = false, isNew = true)
            // Placing the text is also posted, so it is queued after the label's margin adjustment
            // and the label's final size is known when the flow text is computed.
            markerView.post { applyRecipeText(markerView, flowTextView, recipeName) }
        } else {
            // Without a marker the plain name is shown, and the hidden marker takes no space.
            markerView.updateVisibility(isFavorite = false, isNew = false)
            flowTextView.text = recipeName
        }
    }
}
