/*
 * Six deep link sources, declared as plain enum constants with no fields.
 */
package arla.activities.se.arla.android.util.deeplinks

enum class DeepLinkSource { FIREBASE, PUSHWOOSH, FACEBOOK, LOCAL_DAILY_RECIPE, INTERNAL, WEBSITE }
