package dk.lorredor.recipecore.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.fragment.selections.RecipeFrequentlyUpdatedDataDeltaSelections
import dk.lorredor.recipecore.type.ContentDelta
import dk.lorredor.recipecore.type.ContentResult
import dk.lorredor.recipecore.type.GraphQLInt
import dk.lorredor.recipecore.type.GraphQLString

/**
 * CompiledSelections for RecipeFrequentlyUpdatedDataDeltaQuery
 */
object RecipeFrequentlyUpdatedDataDeltaQuerySelections {

  /**
   * CompiledSelections for delta
   */
  val deltaItemSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.stringScalar.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ContentDelta",
        possibleTypes = listOf("ContentDelta")
      ).selections(
          RecipeFrequentlyUpdatedDataDeltaSelections.deltaSelections
      ).build()
      )

  /**
   * CompiledSelections for content
   */
  val deltaResultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.intScalar.notNull()
      ).build(),
      CompiledField.Builder(
        name = "delta",
        type = ContentDelta.contentDeltaType.list()
      ).selections(
          deltaItemSelections
      ).build()
  )

  /**
   * CompiledSelections for root query
   */
  val queryFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "content",
        type = ContentResult.contentResultType
      ).arguments(
          listOf(
              CompiledArgument.Builder(
                name = "deltaFrom",
                value = CompiledVariable("from")
              ).build(),
              CompiledArgument.Builder(
                name = "deltaTo",
                value = CompiledVariable("to")
              ).build(),
              CompiledArgument.Builder(
                name = "filter",
                value = mapOf("instance" to mapOf("eq" to CompiledVariable("instance")), "type" to mapOf("eq" to "Recipe"), "published" to true)
              ).build(),
              CompiledArgument.Builder(
                name = "language",
                value = CompiledVariable("language")
              ).build(),
              CompiledArgument.Builder(
                name = "skip",
                value = CompiledVariable("offset")
              ).build(),
              CompiledArgument.Builder(
                name = "take",
                value = CompiledVariable("take")
              ).build()
          )
      ).selections(
          deltaResultSelections
      ).build()
  )
}
