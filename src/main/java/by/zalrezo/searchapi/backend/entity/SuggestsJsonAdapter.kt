/*
 * Converts Suggests to and from a JSON object whose only recognised key is result, delegating the
 * nested value to an adapter for SuggestsResult obtained from the Moshi instance. Unknown keys are
 * skipped, and an absent or null result yields Suggests(result = null).
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SuggestsJsonAdapter : JsonAdapter<Suggests> {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableSuggestsResultAdapter: JsonAdapter<SuggestsResult?>

  /**
   * The nested adapter comes from moshi, so SuggestsResult's own JSON rules apply inside the
   * result object.
   */
  public constructor(moshi: Moshi) {
    this.nullableSuggestsResultAdapter = moshi.adapter(SuggestsResult::class.java, emptySet(),
        "result")
  }

  override public fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Suggests").append(')') }

  override public fun fromJson(reader: JsonReader): Suggests {
    var result: SuggestsResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          result = this.nullableSuggestsResultAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return Suggests(
        result = result
    )
  }

  override public fun toJson(writer: JsonWriter, value_: Suggests?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    // Calls the nested adapter with the result even when it is null.
    this.nullableSuggestsResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
