/*
 * Listener for parameter changes whose hooks default to no-ops, so subclasses override only what
 * they need.
 */
package arla.activities.se.arla.android.util.search

abstract class SearchParametersCallback {

    open fun onParametersCleared() {}
    open fun onParametersChanged() {}
}
