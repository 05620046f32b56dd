/*
 * Describes the field tree of a Facet response as Apollo compiled selections, rooted at the public
 * facetSelections list. Each object-typed entry points at a private child list for its sub-fields.
 * FacetDeltaSelections reuses facetSelections inside its Facet fragment.
 */
package dk.lorredor.recipecore.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.type.Demand
import dk.lorredor.recipecore.type.GraphQLBoolean
import dk.lorredor.recipecore.type.GraphQLFloat
import dk.lorredor.recipecore.type.GraphQLString
import dk.lorredor.recipecore.type.Image
import dk.lorredor.recipecore.type.Tag

public object FacetDataSelections {
  /**
   * Child lists sit above the list that uses them because object properties initialise top to
   * bottom, and a list declared later would still be null when read.
   */
  private val urlSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "url", type = GraphQLString.stringScalar).build()
  )

  /**
   * This tag list includes slug, which the recipe tag list does not; isPrimary is its only
   * non-null field.
   */
  private val tagSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "uid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "slug", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "groupUid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "isPrimary", type = GraphQLBoolean.booleanScalar.notNull()).build(),
  )

  private val demandSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "next30Days", type = GraphQLFloat.floatScalar).build(),
  )

  /**
   * contentCriteriaTagUids is a nullable list of nullable strings, since neither the list nor its
   * element type is wrapped in notNull().
   */
  public val facetSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "uid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "heading", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "preamble", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "primaryImage", type = Image.imageType).selections(urlSelections).build(),
    CompiledField.Builder(name = "tags", type = Tag.tagType.list()).selections(tagSelections).build(),
    CompiledField.Builder(name = "demand", type = Demand.demandType).selections(demandSelections).build(),
    CompiledField.Builder(name = "contentCriteriaTagUids", type = GraphQLString.stringScalar.list()).build(),
  )
}
