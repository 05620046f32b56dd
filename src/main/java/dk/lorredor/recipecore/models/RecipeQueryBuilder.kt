/*
 * Collects filter clauses into a predicate string and a parallel argument list, used by
 * SearchPredicate through buildQueryWith. Each filter appends its clause after an AND separator
 * and binds its values, so placeholder $n names arguments[n]. Filters given an empty id list add
 * nothing, and build turns empty or blank text into TRUEPREDICATE.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.realmModels.normalize
import kotlinx.datetime.Clock

public class RecipeQueryBuilder {

    private val text: StringBuilder = StringBuilder()
    private val arguments = mutableListOf<Any?>()

    private fun appendSeparator() {
        if (text.isNotEmpty() && text.isNotBlank()) {
            text.append(" AND ")
        }
    }

    private fun bindArgument(arg: Any?): String {
        val index = arguments.size
        arguments.add(arg)
        return "$$index"
    }

    /**
     * Binds each element as its own argument and returns a set of their placeholders. With two
     * arguments already bound, three ids give "{ $2, $3, $4 }".
     */
    private fun bindArguments(args: Collection<Any?>): String {
        val firstIndex = arguments.size
        arguments.addAll(args)
        val indices = args.mapIndexed { index, _ ->
            "$${firstIndex + index}"
        }
        return indices.joinToString(separator = ", ", prefix = "{ ", postfix = " }")
    }

    /**
     * A single id is compared directly. Several ids use == ANY over the placeholder set, so a
     * recipe matches if its legacyId equals any of them.
     */
    public fun filterByFavorites(favoriteIds: List<Long>) {
        when {
            favoriteIds.isEmpty() -> {
                // Nothing to do. Empty list of ids is the same as no filtering
            }
            favoriteIds.size == 1 -> {
                appendSeparator()
                text.append("legacyId == ${bindArgument(favoriteIds.first())}")
            }
            else -> {
                appendSeparator()
                text.append("legacyId == ANY ${bindArguments(favoriteIds)}")
            }
        }
    }

    public fun filterMarkAsNew(clock: Clock) {
        appendSeparator()
        // The current instant is bound once, as a string, and its placeholder is used for both
        // bounds, so both compare against the same time.
        val now = bindArgument(clock.now().toString())
        text.append("($now >= markAsNewStartDate AND $now <= markAsNewEndDate)")
    }

    public fun filterByProperty(propertyId: String) {
        appendSeparator()
        text.append("propertyCategories.id == ${bindArgument(propertyId)}")
    }

    public fun filterByProperties(propertyIds: Collection<String>) {
        when {
            propertyIds.isEmpty() -> {
                // Nothing to do. Empty list of ids is the same as no filtering
            }
            propertyIds.size == 1 -> {
                filterByProperty(propertyIds.first())
            }
            else -> {
                appendSeparator()
                text.append("propertyCategories.id == ANY ${bindArguments(propertyIds)}")
            }
        }
    }

    public fun filterBySearchText(searchText: String) {
        // Normalize search text
        val formattedSearchText = searchText.normalize()

        // Split all words individually with logical and
        formattedSearchText.split(" ").forEach { word ->
            val index = bindArgument(word)
            appendSeparator()
            text.append("searchString CONTAINS $index")
        }
    }

    public fun build(): Pair<String, Array<Any?>> {
        val string = text.toString()
        return if (string.isEmpty() || string.isBlank()) {
            Pair("TRUEPREDICATE", arrayOf())
        } else {
            Pair(string, arguments.toTypedArray())
        }
    }
}
