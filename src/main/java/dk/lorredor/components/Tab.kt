/*
 * Holds a tab's shown name, changeable selection flag and click action.
 */
package dk.lorredor.components

import dk.lorredor.components.helpers.VisibleText

data class Tab(val name: VisibleText, var isSelected: Boolean, val onClick: () -> Unit)
