/*
 * Converts ContentDeltaAction to and from its JSON string. Reading goes through safeValueOf, so a
 * string the client does not know becomes UNKNOWN__ rather than an error.
 */
package dk.lorredor.recipecore.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.lorredor.recipecore.type.ContentDeltaAction

public object ContentDeltaAction_ResponseAdapter : Adapter<ContentDeltaAction> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentDeltaAction {
    val rawValue = reader.nextString()!!
    return ContentDeltaAction.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContentDeltaAction,
  ) {
    // Writes rawValue, so UNKNOWN__ goes out as the literal string "UNKNOWN__".
    writer.value(value.rawValue)
  }
}
