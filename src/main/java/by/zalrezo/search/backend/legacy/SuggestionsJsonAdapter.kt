/*
 * Converts between JSON and Suggestions. Reading picks out the "result" member and passes its
 * value to the Result adapter taken from the Moshi instance. Writing always emits that member,
 * even when result is null.
 */
package by.zalrezo.search.backend.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SuggestionsJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableResultAdapter: JsonAdapter<Suggestions.Result?> =
      moshi.adapter(Suggestions.Result::class.java, emptySet(), "result")

  public override fun fromJson(reader: JsonReader): Suggestions {
    var result: Suggestions.Result? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a name in options, or -1 for names not listed; if "result"
      // repeats, the last one read wins.
      when (reader.selectName(this.options)) {
        0 -> {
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
    return Suggestions(
        result = result
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Suggestions?) {
    // A null value is rejected here, so nullable writes need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Suggestions").append(')') }
}
