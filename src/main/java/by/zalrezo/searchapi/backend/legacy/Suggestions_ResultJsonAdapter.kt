/*
 * Converts Suggestions.Result to and from JSON with Moshi, storing its suggestions list under the
 * key "buckets". The adapter Moshi supplies for the parameterized List type handles each element
 * through the Suggestion adapter.
 */
package by.zalrezo.searchapi.backend.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class Suggestions_ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions.Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buckets")

  private val listOfSuggestionAdapter: JsonAdapter<List<Suggestion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Suggestion::class.java),
      emptySet(), "suggestions")

  override fun fromJson(reader: JsonReader): Suggestions.Result {
    reader.beginObject()
    var suggestions: List<Suggestion>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "buckets" key holding JSON null throws, while a missing key is allowed.
        0 -> suggestions = listOfSuggestionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("suggestions", "buckets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When "buckets" never appeared, the no-argument constructor runs, so Result's own default for
    // suggestions applies instead of null.
    return if (suggestions != null) {
        Suggestions.Result(
            suggestions = suggestions
        )
      } else {
        Suggestions.Result()
      }
  }

  override fun toJson(writer: JsonWriter, value_: Suggestions.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buckets")
    // The list is always written as a JSON array, so an empty list becomes [] rather than being
    // left out.
    listOfSuggestionAdapter.toJson(writer, value_.suggestions)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("Suggestions.Result").append(')')
  }
}
