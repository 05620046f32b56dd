/*
 * Supplies a fixed list of seven content type tags, built once on the first read of tags and the
 * same list returned on every later read.
 */
package arla.activities.se.arla.android.network.cdb

import java.util.ArrayList

object CDBTags {

    val tags: List<String>  by lazy { createDefaultTags() }

    private fun createDefaultTags(): List<String> {

        val tags: MutableList<String> = ArrayList()
        tags.add("type-workout")
        tags.add("type-product")
        tags.add("type-article")
        tags.add("type-video")
        tags.add("type-workout-bundle")
        tags.add("type-article-bundle")
        tags.add("type-product-bundle")

        return tags
    }
}
