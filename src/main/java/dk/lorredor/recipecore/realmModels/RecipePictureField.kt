/*
 * Reads and writes the picture of a Recipe through untyped arguments.
 */
package dk.lorredor.recipecore.realmModels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RecipePictureField : MutablePropertyReference1Impl(Recipe::class.java, "picture", "getPicture()Ldk/lorredor/recipecore/realmModels/Picture;", 0) {
    /**
     * The cast to Picture? lets null through, and another type fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Recipe).picture = value as Picture?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as Recipe).picture
    }
}
