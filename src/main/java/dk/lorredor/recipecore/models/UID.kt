/*
 * Wraps a string id with a phantom type. Equality and hashing use only the string value.
 */
package dk.lorredor.recipecore.models

public class UID<@Suppress("UNUSED") T>(public val value: String) {

    override fun equals(other: Any?): Boolean {
        val uid = other as? UID<*>
        return uid?.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
