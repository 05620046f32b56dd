/*
 * Builds a predicate string with positional placeholders and a matching argument array, wrapped in
 * RecipeQuery. Each Builder call appends one clause after an AND and binds its value, so
 * placeholder n always points at arguments[n]. An empty builder yields TRUEPREDICATE with no
 * arguments.
 */
package dk.lorredor.recipecore.models

public class RecipeQuery(public val queryString: String, public val arguments: Array<Any?>) {

    public class Builder {

        private val text: StringBuilder = StringBuilder()
        private val arguments = mutableListOf<Any>()

        /**
         * Appends the value and returns its placeholder, so the third bound value returns "$2". A
         * whole id list is bound as one argument.
         */
        private fun bindArgument(value: Any): String {
            val index = arguments.size
            arguments.add(value)
            return "$${index}"
        }

        public fun withAllPropertyCategories(ids: List<String>): Builder {
            appendSeparator()
            text.append("ALL ${bindArgument(ids)} IN ANY propertyCategories.id")
            return this
        }

        public fun withAnyPropertyCategoryIn(ids: List<String>): Builder {
            appendSeparator()
            text.append("ANY propertyCategories.id IN ${bindArgument(ids)}")
            return this
        }

        /**
         * Adds AND only after an earlier clause, so the first clause has no leading separator.
         */
        private fun appendSeparator() {
            if (text.isNotEmpty()) {
                text.append(" AND ")
            }
        }

        public fun build(): RecipeQuery {
            return if (text.isEmpty()) {
                RecipeQuery("TRUEPREDICATE", arrayOf())
            } else {
                RecipeQuery(text.toString(), arguments.toTypedArray())
            }
        }

        public fun withPropertyCategory(id: String): Builder {
            appendSeparator()
            text.append("propertyCategories.id == ${bindArgument(id)}")
            return this
        }

        public fun withTag(id: String): Builder {
            appendSeparator()
            text.append("tags.tag.id = ${bindArgument(id)}")
            return this
        }
    }
}
