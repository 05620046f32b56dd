package arla.activities.se.arla.android.util.rx

/**
 * What an Rx observer wrapper is tied to: a fragment, an activity or nothing.
 */
enum class RxObserverType { FRAGMENT, ACTIVITY, NONE }
