/*
 * Eight deep link target kinds, as plain enum constants carrying no data.
 */
package arla.activities.se.arla.android.util.deeplinks

enum class DeepLinkType { MEAL_PLAN, RECIPE, ARTICLE, ARTICLE_BUNDLE, EMPTY_FRIDGE, RELOAD, CLOSE, FACET }
