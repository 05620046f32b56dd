/*
 * Sealed base for the right timer button's inputs, keeping subclasses in this package and module.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

internal sealed class RightTimerButtonInput
