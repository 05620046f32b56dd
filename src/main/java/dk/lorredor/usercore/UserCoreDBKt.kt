/*
 * Builds a UserCoreDatabase using the default realm configuration and the main dispatcher.
 */
package dk.lorredor.usercore

fun createDefaultDatabase(): UserCoreDatabase {
    return UserCoreDatabase()
}
