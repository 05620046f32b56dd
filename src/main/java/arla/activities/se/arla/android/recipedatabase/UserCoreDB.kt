/*
 * Wraps a UserCoreDatabase so ingredient presence is read and cleared through its streaked flag,
 * and keeps a static reference to the latest instance.
 */
package arla.activities.se.arla.android.recipedatabase

import dk.lorredor.usercore.UserCoreDatabase
import javax.inject.Singleton

@Singleton
class UserCoreDB(userCoreDatabase: UserCoreDatabase) {

    private val database: UserCoreDatabase = userCoreDatabase

    companion object {
        // Set by the most recently created instance, for callers outside dependency injection
        private lateinit var instance: UserCoreDB

        fun getInstance(): UserCoreDB {
            // Throws if called before any instance has been constructed.
            return instance
        }
    }

    init {
        instance = this
    }

    fun hasIngredient(ingredientId: String): Boolean {
        // An ingredient counts as present exactly when it is streaked.
        return database.isIngredientStreaked(ingredientId)
    }

    fun removeIngredients(ingredientIds: Array<String>) {
        // Unstreaks each id in turn, so an empty array changes nothing.
        ingredientIds.forEach { database.setIngredientStreaked(it, false) }
    }
}
