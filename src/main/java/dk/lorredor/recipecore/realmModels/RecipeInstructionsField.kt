/*
 * Reads and writes the instructions list of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipeInstructionsField : MutablePropertyReference1Impl(Recipe::class.java, "instructions", "getInstructions()Lio/realm/kotlin/types/RealmList;", 0) {
    /**
     * Erasure leaves the Instruction elements unchecked, so only the RealmList type is tested, and
     * null fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).instructions = value as RealmList<Instruction>
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).instructions
    }
}
