/*
 * Replaces only the first occurrence of a substring.
 */
package arla.activities.se.arla.android.util.extensions

// Extension functions for java.lang.String
fun String.replaceFirst(oldValue: String, newValue: String): String {
    val beginOfOldValue = indexOf(oldValue)
    if (beginOfOldValue < 0) {
        return this
    }

    // For example, "a-b-b" with "b" replaced by "c" finds index 2 and builds "a-" + "c" + "-b" =
    // "a-c-b". An empty oldValue is found at 0, so newValue is put in front.
    return substring(0, beginOfOldValue) + newValue + substring(beginOfOldValue + oldValue.length)
}
