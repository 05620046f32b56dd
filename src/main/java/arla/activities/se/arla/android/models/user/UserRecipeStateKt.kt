/*
 * Extension checks that ask whether an ingredient or step index, converted to Long, is among a
 * recipe state's checked ids.
 */
@file:JvmName("UserRecipeStateKt")

package arla.activities.se.arla.android.models.user

import dk.lorredor.components.composite.IngredientIndex
import dk.lorredor.components.composite.StepIndex

fun UserRecipeState.containsIngredient(index: IngredientIndex) =
    checkedIngredients.contains(index.toLong)

fun UserRecipeState.containsStep(index: StepIndex) =
    checkedSteps.contains(index.toLong())
