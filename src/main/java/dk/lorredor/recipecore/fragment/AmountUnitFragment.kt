/*
 * GraphQL fragment data for an amount unit, in which every field is a nullable string.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment

public data class AmountUnitFragment(
  public val uid: String?,
  public val nameSingular: String?,
  public val namePlural: String?,
  public val abbreviation: String?,
  public val unitType: String?,
) : Fragment.Data
