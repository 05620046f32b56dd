package dk.lorredor.recipecore.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.fragment.selections.RecipeDataSelections
import dk.lorredor.recipecore.fragment.selections.RecipeDemandDataSelections
import dk.lorredor.recipecore.type.Content
import dk.lorredor.recipecore.type.ContentHit
import dk.lorredor.recipecore.type.ContentResult
import dk.lorredor.recipecore.type.GraphQLInt
import dk.lorredor.recipecore.type.GraphQLString

/**
 * CompiledSelections for GetRecipesQuery
 */
object GetRecipesQuerySelections {

  /**
   * CompiledSelections for Recipe
   */
  val recipeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.stringScalar.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Recipe",
        possibleTypes = listOf("Recipe")
      ).selections(
          RecipeDataSelections.recipeSelections
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Recipe",
        possibleTypes = listOf("Recipe")
      ).selections(
          RecipeDemandDataSelections.demandDataSelections
      ).build()
      )

  /**
   * CompiledSelections for content
   */
  val recipeNestedSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.stringScalar.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Recipe",
        possibleTypes = listOf("Recipe")
      ).selections(
          recipeSelections
      ).build()
      )

  /**
   * CompiledSelections for hits
   */
  val contentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "content",
        type = Content.contentType
      ).selections(
          recipeNestedSelections
      ).build()
  )

  /**
   * CompiledSelections for content
   */
  val resultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "totalCount",
        type = GraphQLInt.intScalar.notNull()
      ).build(),
      CompiledField.Builder(
        name = "hits",
        type = ContentHit.contentHitType.list()
      ).selections(
          contentSelections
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
                name = "filter",
                value = mapOf("type" to mapOf("eq" to "Recipe"), "instance" to mapOf("eq" to CompiledVariable("instance")), "published" to true)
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
          resultSelections
      ).build()
  )
}
