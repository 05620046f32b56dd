/*
 * Groups an icon with a label text and its amount text.
 */
package dk.lorredor.components.composite

import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.helpers.VisibleText

data class NutritionalValue(val icon: ArlaIcon, val text: VisibleText, val amountText: VisibleText)
