/*
 * Holds mutable search state and replays it into a fresh RecipeQueryBuilder on each buildQuery
 * call, returning the predicate string and its arguments. That state is search text, a clock, a
 * favorites flag and id sets. Setters and add/remove methods only change state, so the favorites
 * list and the time are read when the query is built. Ids are kept in sets, so duplicates collapse
 * and removing an absent id does nothing.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.datasources.FavoriteRecipesProvider
import kotlinx.datetime.Clock

public class SearchPredicate {

    private var favoritesOnly: Boolean = false
        private set

    private var searchText: String? = null
    private var clock: Clock? = null

    /**
     * Each id here becomes its own clause, so a recipe must carry all of them.
     */
    private val singlePropertyIds = mutableSetOf<String>()

    /**
     * Within one tier set a recipe matches if it has any of the ids. Different tiers are ANDed
     * together.
     */
    private var primaryPropertyIds = mutableSetOf<String>()
    private var secondaryPropertyIds = mutableSetOf<String>()
    private val tertiaryPropertyIds = mutableSetOf<String>()
    private val quaternaryPropertyIds = mutableSetOf<String>()
    private val quinaryPropertyIds = mutableSetOf<String>()
    private val senaryPropertyIds = mutableSetOf<String>()

    public fun addQuinaryPropertyIds(propertyIds: List<String>) {
        this.quinaryPropertyIds.addAll(propertyIds)
    }

    public fun addPrimaryPropertyIds(propertyIds: List<String>) {
        this.primaryPropertyIds.addAll(propertyIds)
    }

    public fun addQuaternaryPropertyIds(propertyIds: List<String>) {
        this.quaternaryPropertyIds.addAll(propertyIds)
    }

    public fun addSenaryPropertyIds(propertyIds: List<String>) {
        this.senaryPropertyIds.addAll(propertyIds)
    }

    public fun addSinglePropertyId(propertyId: String) {
        this.singlePropertyIds.add(propertyId)
    }

    public fun addTertiaryPropertyIds(propertyIds: List<String>) {
        this.tertiaryPropertyIds.addAll(propertyIds)
    }

    public fun addSecondaryPropertyIds(propertyIds: List<String>) {
        this.secondaryPropertyIds.addAll(propertyIds)
    }

    public fun clearFavoritesOnly() {
        this.favoritesOnly = false
    }

    public fun clearClock() {
        this.clock = null
    }

    public fun clearSearchText() {
        this.searchText = null
    }

    public fun buildQuery(
        favoritesProvider: FavoriteRecipesProvider,
    ): Pair<String, Array<Any?>> {
        // Clauses are added in a fixed order: search words, the mark-as-new window, favorites,
        // single ids, then the six tiers. Primary {a, b} and secondary {c} alone give
        // "propertyCategories.id == ANY { $0, $1 } AND propertyCategories.id == $2".
        return buildQueryWith {
            searchText?.let { searchString ->
                filterBySearchText(searchString)
            }
            clock?.let { clock ->
                filterMarkAsNew(clock)
            }
            // When no favorites are stored, this adds no clause at all rather than a clause
            // matching nothing.
            if (favoritesOnly) {
                filterByFavorites(favoritesProvider.getFavoriteRecipes().map { it.legacyId })
            }
            singlePropertyIds.forEach { propertyId ->
                filterByProperty(propertyId)
            }

            filterByProperties(primaryPropertyIds)
            filterByProperties(secondaryPropertyIds)
            filterByProperties(tertiaryPropertyIds)
            filterByProperties(quaternaryPropertyIds)
            filterByProperties(quinaryPropertyIds)
            filterByProperties(senaryPropertyIds)
        }
    }

    /**
     * Returns false for null or whitespace-only text, while buildQuery checks only for null.
     */
    public fun hasSearchText() = !searchText.isNullOrBlank()

    public fun getSearchText() = this.searchText ?: ""

    public fun enableFavoritesOnly() {
        this.favoritesOnly = true
    }

    /**
     * Stores the clock, not an instant, so "now" is read when the query is built.
     */
    public fun setClockToNow() {
        setClock(Clock.System)
    }

    public fun setClock(clock: Clock) {
        this.clock = clock
    }

    public fun removeQuinaryPropertyIds(propertyIds: List<String>) {
        this.quinaryPropertyIds.removeAll(propertyIds)
    }

    public fun removePrimaryPropertyIds(propertyIds: List<String>) {
        this.primaryPropertyIds.removeAll(propertyIds)
    }

    public fun removeQuaternaryPropertyIds(propertyIds: List<String>) {
        this.quaternaryPropertyIds.removeAll(propertyIds)
    }

    public fun removeSenaryPropertyIds(propertyIds: List<String>) {
        this.senaryPropertyIds.removeAll(propertyIds)
    }

    public fun removeSinglePropertyId(propertyId: String) {
        this.singlePropertyIds.remove(propertyId)
    }

    public fun removeTertiaryPropertyIds(propertyIds: List<String>) {
        this.tertiaryPropertyIds.removeAll(propertyIds)
    }

    public fun removeSecondaryPropertyIds(propertyIds: List<String>) {
        this.secondaryPropertyIds.removeAll(propertyIds)
    }

    public fun setSearchText(text: String) {
        this.searchText = text
    }
}

/**
 * Creates a new builder for each call, applies the actions to it and builds, so no clauses carry
 * over between calls.
 */
public fun buildQueryWith(
    actions: RecipeQueryBuilder.() -> Unit,
): Pair<String, Array<Any?>> {
    return RecipeQueryBuilder()
        .also(actions)
        .build()
}
