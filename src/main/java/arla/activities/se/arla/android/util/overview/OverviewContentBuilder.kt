/*
 * Builds the ordered list of entries for the overview content, picking set and order from
 * BuildTarget.getSelected(). The list is built on the first getItems() call and then reused for
 * the life of the object. The selected target must therefore be settled before that first call,
 * and a later change has no effect. Each target has its own fixed sequence, and only SE places
 * OverviewSpacingItem gaps between entries.
 */
package arla.activities.se.arla.android.util.overview

import arla.activities.se.arla.android.util.BuildTarget

object OverviewContentBuilder {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still build the list
     * only once.
     */
    private val itemsDelegate: Lazy<List<IOverviewItem>> = lazy { buildItems() }

    /**
     * Every call returns the same list object; it is typed read-only but is an ArrayList, so a
     * cast-and-mutate would change it for all later callers.
     */
    fun getItems() = itemsDelegate.value

    private fun buildItems(): List<IOverviewItem> {
        val itemList = ArrayList<IOverviewItem>()
        // If getSelected() returns a value that no branch matches, the list stays empty.
        when (BuildTarget.getSelected()) {
            BuildTarget.SE -> {
                itemList.add(OverviewSliderItem())
                // Spacing presets are shared companion instances, so the same object repeats in
                // the SE list: xLarge twice, small twice, medium five times.
                itemList.add(OverviewSpacingItem.xLarge)
                itemList.add(OverviewForYouItem)
                itemList.add(OverviewSpacingItem.small)
                itemList.add(OverviewPromotedRecipeItem())
                itemList.add(OverviewMealPlanOverviewItem())
                itemList.add(OverviewCookbookItem)
                itemList.add(OverviewSpacingItem.xLarge)
                itemList.add(OverviewWeeklyRocketTopListVerticalItem())
                itemList.add(OverviewSpacingItem.medium)
                itemList.add(OverviewNewestItem)
                itemList.add(OverviewSpacingItem.small)
                itemList.add(OverviewMealPlanItem())
                itemList.add(OverviewMealPlanSurveyItem())
                itemList.add(OverviewSpacingItem.medium)
                itemList.add(OverviewFavoritesItem)
                itemList.add(OverviewSpacingItem.medium)
                itemList.add(OverviewLastShownItem)
                itemList.add(OverviewSpacingItem.medium)
                itemList.add(OverviewSocialsItem())
                itemList.add(OverviewSpacingItem.medium)
                itemList.add(OverviewBestRatedTopListVerticalItem())
            }
            // DK, like every non-SE target, adds no spacing between entries.
            BuildTarget.DK -> {
                itemList.add(OverviewSliderItem())
                itemList.add(OverviewLeadFamlyItem())
                itemList.add(OverviewForYouItem)
                itemList.add(OverviewMealPlanOverviewItem())
                itemList.add(OverviewMealPlansFromAPIItem())
                itemList.add(OverviewPromotedRecipeItem())
                itemList.add(OverviewNewestItem)
                itemList.add(OverviewHighlightedProductItem())
                itemList.add(OverviewFeaturedArticlesItem())
                itemList.add(OverviewPromotedVideoArticleItem())
                itemList.add(OverviewSocialsItem())
            }
            // CHEASY puts OverviewFullWidthSliderItem first and also adds OverviewSliderItem
            // later, as two separate entries.
            BuildTarget.CHEASY -> {
                itemList.add(OverviewFullWidthSliderItem())
                itemList.add(OverviewSnacksItem())
                itemList.add(OverviewPromotedRecipeItem())
                itemList.add(OverviewSocialsItem())
                itemList.add(OverviewPromotedVideoArticleItem())
                itemList.add(OverviewLowFatItem())
                itemList.add(OverviewHighlightedProductItem())
                itemList.add(OverviewForYouItem)
                itemList.add(OverviewSliderItem())
                itemList.add(OverviewFavoritesItem)
                itemList.add(OverviewLastShownItem)
                itemList.add(OverviewFeaturedArticlesItem())
            }
            // ARLA_PRO_SE and ARLA_PRO_DK build identical sequences, so a change meant for both
            // must be made in both branches.
            BuildTarget.ARLA_PRO_SE -> {
                itemList.add(OverviewSliderItem())
                itemList.add(OverviewForYouItem)
                itemList.add(OverviewPromotedRecipeItem())
                itemList.add(OverviewSocialsItem())
                itemList.add(OverviewWeeklyRocketTopListVerticalItem())
                itemList.add(OverviewBestRatedTopListHorizontalItem())
            }
            BuildTarget.ARLA_PRO_DK -> {
                itemList.add(OverviewSliderItem())
                itemList.add(OverviewForYouItem)
                itemList.add(OverviewPromotedRecipeItem())
                itemList.add(OverviewSocialsItem())
                itemList.add(OverviewWeeklyRocketTopListVerticalItem())
                itemList.add(OverviewBestRatedTopListHorizontalItem())
            }
        }
        return itemList
    }
}
