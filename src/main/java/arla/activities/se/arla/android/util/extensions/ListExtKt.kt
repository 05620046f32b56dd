/*
 * Small list helpers that either skip null, empty or duplicate values, or return a safe tail of a
 * list.
 */
package arla.activities.se.arla.android.util.extensions

// Extension functions for java.util.List
fun <T> List<T>.subListFrom(startIndex: Int): List<T> {
    // For a list of size 3, index 1 gives a view of elements 1 and 2, while index 3 or more gives
    // an empty list. A negative index is passed to subList as it is.
    return if (startIndex < size) subList(startIndex, size) else emptyList()
}

fun <T> MutableList<T>.addIfNotNull(value: T?): Boolean =
  if (value != null) {
    add(value)
    true
  } else {
    false
  }

fun <T> MutableList<T>.addAllNonEmpty(value: List<T>?): Boolean =
  if (value?.isNotEmpty() == true) {
    addAll(value)
    true
  } else {
    false
  }

/**
 * The contains check is a linear scan, so filling a list this way costs quadratic time.
 */
fun <T> MutableList<T>.addIfAbsent(value: T): Boolean =
    if (!contains(value)) {
        add(value)

        true
    } else {
        false
    }

fun <T> MutableList<T>.addAndReturn(value: T): T {
    add(value)

    return value
}
