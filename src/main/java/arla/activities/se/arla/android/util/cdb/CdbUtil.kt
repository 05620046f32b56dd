/*
 * Turns the content database's tag lists and localized JSON fields into display strings for the
 * UI. Category titles and bundle count labels are picked by checking tags in a fixed order, and
 * the first match wins. The two JSON readers choose one entry of an object by walking the
 * known-tag list from resources in its array order, and fall back to the object's first entry.
 * Every conversion failure is logged and swallowed, so callers receive null or an empty list
 * instead of an exception.
 */
package arla.activities.se.arla.android.util.cdb

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.log.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject

object CdbUtil {
    /**
     * Loaded from resources on first access, so it needs the App instance to be available by then.
     * The array order sets the lookup priority used below.
     */
    private val tagList by lazy {
        loadTags()
    }

    private fun loadTags(): List<String> =
        App.getAppInstance().resources.getStringArray(R.array.cdb_array_known_tags).toList()

    /**
     * Checks are ordered, so tags holding both category-health and category-recipe yield the
     * health title. Tags matching none of the checks give null.
     */
    fun getCategoryTitle(tags: List<String>): String? = when {
        tags.contains("category-inspiration") -> Util.getStringRes(R.string.category_type_inspiration)
        tags.contains("category-hints") -> Util.getStringRes(R.string.category_type_hints)
        tags.contains("category-tips-tricks") -> Util.getStringRes(R.string.category_type_tips_tricks)
        tags.contains("category-health") -> Util.getStringRes(R.string.category_type_health)
        tags.contains("category-guide") -> Util.getStringRes(R.string.category_type_guide)
        tags.contains("category-motivation") -> Util.getStringRes(R.string.category_type_motivation)
        tags.contains("category-exercises") -> Util.getStringRes(R.string.category_type_exercises)
        tags.contains("category-workout") -> Util.getStringRes(R.string.category_type_workout)
        tags.contains("category-recipe") -> Util.getStringRes(R.string.category_type_recipe)
        else -> null
    }

    /**
     * The count is used both to choose a resource through Util.chooseIntByLong and as the format
     * argument. The first matching bundle type wins.
     */
    fun getBundleCountLabel(tags: List<String>, count: Int): String? = when {
        tags.contains("type-workout-bundle") -> Util.getFormattedString(Util.chooseIntByLong(
            count.toLong(), R.string.workouts_count_single, R.string.workouts_count_multiple), count.toString())
        tags.contains("type-article-bundle") -> Util.getFormattedString(Util.chooseIntByLong(
            count.toLong(), R.string.articles_count_single,R.string.articles_count_multiple), count.toString())
        tags.contains("type-product-bundle") -> Util.getFormattedString(Util.chooseIntByLong(
            count.toLong(), R.string.products_count_single, R.string.products_count_multiple), count.toString())
        else -> null
    }

    fun getTags(): List<String> {
        return tagList
    }

    /**
     * A null object and an object with no entries both return null.
     */
    fun getFirstString(jsonObject: JsonObject?): String? {
        jsonObject?.entrySet()?.toList()?.let { tags ->
            when {
                tags.isEmpty() -> null
                // When asString throws here, control falls through to the fallback below. That
                // fallback retries the same entry, so the error is logged twice before null is
                // returned.
                tags.size == 1 -> try {
                    return tags[0].value.asString
                } catch (e: Exception) {
                    Log.error("CdbUtil", e)
                }
                // Returns the value of the first known-tag key present in the object, following
                // resource order rather than JSON order. For example, with keys a and b where only
                // b is a known tag, b's value is returned.
                tags.size > 1 -> getTags().forEach { key ->
                    tags.firstOrNull { item ->
                        item.key == key
                    }?.value?.let {
                        try {
                            return it.asString
                        } catch (e: Exception) {
                            Log.error("CdbUtil", e)
                        }
                    }
                }
            }
            // Reached when no known key matched or every conversion failed. The first JSON entry
            // is then used as a last resort.
            if(tags.isNotEmpty()) {
                try {
                    return tags[0].value.asString
                } catch (e: Exception) {
                    Log.error("CdbUtil", e)
                    return null
                }
            }
        }
        return null
    }

    /**
     * Mirrors getFirstString, but each chosen value must be a JSON array. A non-array value makes
     * asJsonArray throw, which is logged, and the search moves on.
     */
    fun getStringList(jsonObject: JsonObject?): List<String> {
        jsonObject?.entrySet()?.toList()?.let { tags ->
            when {
                tags.isEmpty() -> return emptyList()
                tags.size == 1 -> tags[0].value?.run {
                    try {
                        return this.asJsonArray!!.toStringList()
                    } catch (e: Exception) {
                        Log.error("CdbUtil", e)
                    }
                }
                // Walks keys in known-tag order. The first entry whose array converts successfully
                // is returned.
                tags.size > 1 -> getTags().forEach { key ->
                    tags.firstOrNull { item ->
                        item.key == key
                    }?.value?.run {
                        try {
                            return this.asJsonArray!!.toStringList()
                        } catch (e: Exception) {
                            Log.error("CdbUtil", e)
                        }
                    }
                }
            }
            // Fallback to the first entry when no known key succeeded. For a single entry that
            // already failed above, this is a second attempt.
            if(tags.isNotEmpty()) {
                tags[0].value?.run {
                    try {
                        return this.asJsonArray!!.toStringList()
                    } catch (e: Exception) {
                        Log.error("CdbUtil", e)
                    }
                }
            }
            // Reached when every attempt failed. Null input is covered by the elvis operator
            // below, so this method never returns null.
            return emptyList()
        }?: return emptyList()
    }

    /**
     * Each element goes through Gson's asString, which stringifies primitives and throws for
     * objects, nested arrays and JSON null. One bad element aborts the whole conversion, and the
     * callers above catch that.
     */
    fun JsonArray.toStringList(): List<String> {
        val list = ArrayList<String>()
        this.forEach {
            val str = it.asString
            list.add(str)
        }
        return list
    }
}
