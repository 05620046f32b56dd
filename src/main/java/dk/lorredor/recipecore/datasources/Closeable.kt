package dk.lorredor.recipecore.datasources

/**
 * The handle watch returns; close stops what it watches.
 */
internal interface Closeable {
    fun close()
}
