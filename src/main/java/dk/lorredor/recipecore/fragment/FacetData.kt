/*
 * GraphQL fragment data for a facet: its heading, preamble, image, tags, demand and criteria tag
 * uids, with nested types for the image, each tag and the demand.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment

public data class FacetData(
  public val uid: String?,
  public val heading: String?,
  public val preamble: String?,
  public val primaryImage: PrimaryImage?,
  public val tags: List<Tag?>?,
  public val demand: Demand?,
  public val contentCriteriaTagUids: List<String?>?,
) : Fragment.Data {
  public data class PrimaryImage(
    public val url: String?,
  )

  public data class Tag(
    public val uid: String?,
    public val name: String?,
    public val slug: String?,
    public val groupUid: String?,
    public val isPrimary: Boolean,
  )

  public data class Demand(
    public val next30Days: Double?,
  )
}
