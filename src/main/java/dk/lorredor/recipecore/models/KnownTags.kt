package dk.lorredor.recipecore.models

// Facet tags the library looks up by their ContentHub uid.
enum class KnownTags(val id: String) {
    Cookbook("4c61bbce-b170-4bd4-bc5a-fce2d256da69"),
    Recommended("03acc670-21d3-4b86-83b0-9589932dfd3f"),
}
