/*
 * Builds a new Realm configuration whose schema is exactly Cookbook,
 * StreakedShoppingListIngredient and UserControllableState, with the builder's defaults for
 * everything else.
 */
package dk.lorredor.usercore.datasources

import dk.lorredor.usercore.realmModels.Cookbook
import dk.lorredor.usercore.realmModels.StreakedShoppingListIngredient
import dk.lorredor.usercore.realmModels.UserControllableState
import io.realm.kotlin.RealmConfiguration

fun standardUserCoreRealmConfiguration(): RealmConfiguration =
    RealmConfiguration.Builder(setOf(Cookbook::class, StreakedShoppingListIngredient::class, UserControllableState::class)).build()
