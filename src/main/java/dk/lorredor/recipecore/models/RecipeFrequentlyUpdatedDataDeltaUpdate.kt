/*
 * Sealed base for create, update and delete updates of a recipe's frequently updated data, so a
 * when over them is exhaustive.
 */
package dk.lorredor.recipecore.models

public sealed class RecipeFrequentlyUpdatedDataDeltaUpdate
