package dk.lorredor.recipecore.datasources

/**
 * Marker interface with no members. watch returns it as a handle.
 */
internal interface Closeable
