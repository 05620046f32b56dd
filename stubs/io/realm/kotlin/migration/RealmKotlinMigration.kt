// Stand-in for Realm Kotlin's AutomaticSchemaMigration (io.realm.kotlin.migration), used because its native library is x86-64 only; data held in memory never needs migrating.
package io.realm.kotlin.migration

fun interface AutomaticSchemaMigration {
    fun migrate(migrationContext: MigrationContext)

    interface MigrationContext
}
