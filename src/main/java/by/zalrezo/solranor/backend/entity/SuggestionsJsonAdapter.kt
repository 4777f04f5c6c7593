/*
 * Reads and writes Suggestions as a JSON object whose only known key is result. fromJson reads
 * result through the nested Result adapter and skips every other key along with its value. toJson
 * always writes result, even when it is null.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SuggestionsJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions>() {
  /**
   * With a single name, selectName returns 0 for result and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")


  private val nullableResultAdapter: JsonAdapter<Suggestions.Result?> =
      moshi.adapter(Suggestions.Result::class.java, emptySet(), "result")

  override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(").append("Suggestions").append(')').toString()

  public override fun fromJson(reader: JsonReader): Suggestions {
    var result: Suggestions.Result? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
          // result
          result = nullableResultAdapter.fromJson(reader)
        }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If result is missing from the input, the model gets null, and getSuggestions then returns an
    // empty list.
    return Suggestions(
        result = result
    )
  }

  public override fun toJson(writer: JsonWriter, value: Suggestions?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableResultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
