/*
 * Converts SuggestsResult to and from a JSON object holding one suggestions array. Each array
 * element is parsed by the Suggest adapter that moshi supplies, so one element lacking url or text
 * fails the whole read. Unknown keys are skipped, and a missing array leaves suggestions null.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SuggestsResultJsonAdapter : JsonAdapter<SuggestsResult> {
  private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

  private val nullableListOfSuggestAdapter: JsonAdapter<List<Suggest>?>

  public constructor(moshi: Moshi) {
    // Builds the List<Suggest> type so moshi returns a collection adapter that applies Suggest's
    // adapter to every element.
    this.nullableListOfSuggestAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        Suggest::class.java), emptySet(), "suggestions")
  }

  override public fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SuggestsResult").append(')') }

  override public fun fromJson(reader: JsonReader): SuggestsResult {
    var suggestions: List<Suggest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A later duplicate suggestions key replaces the earlier list rather than adding to it.
          suggestions = this.nullableListOfSuggestAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return SuggestsResult(
        suggestions = suggestions
    )
  }

  override public fun toJson(writer: JsonWriter, value_: SuggestsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestions")
    this.nullableListOfSuggestAdapter.toJson(writer, value_.suggestions)
    writer.endObject()
  }
}
