/*
 * Wraps a single Long id so it can sit in lists of GenericListItem.
 */
package arla.activities.se.arla.android.widget

import arla.activities.se.arla.android.models.interfaces.GenericListItem

class GenericLong(val id: Long) : GenericListItem
