/*
 * Declares a type that implements HorizontalItem and adds no members, state or behaviour of its
 * own.
 */
package arla.activities.se.arla.android.util.cookbooks

import arla.activities.se.arla.android.models.interfaces.HorizontalItem

class CookbookWrapper: HorizontalItem{
}
