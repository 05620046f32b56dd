package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.EnumType

public enum class ContentDeltaAction(
  public val rawValue: String,
) {
  create("create"),
  update("update"),
  delete("delete"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The schema enum ContentDeltaAction; values the client doesn't know map to UNKNOWN__.
     */
    public val contentDeltaActionType: EnumType =
        EnumType("ContentDeltaAction", listOf("create", "update", "delete"))

    public fun safeValueOf(rawValue: String): ContentDeltaAction =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
