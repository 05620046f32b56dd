/*
 * Mutable record of one patch operation: its op name, target path and numeric value.
 */
package dk.lorredor.recipecore.models

public data class JsonPatchObject(var op: String, var path: String, var value: Double)
