/*
 * Converts SuggestJson to and from a JSON object with the keys key and count. fromJson collects
 * values in locals and builds the object only after the whole JSON object is read, rejecting a key
 * that is null or absent, while count may be either.
 */
package by.zalrezo.search.backend.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SuggestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  public override fun fromJson(reader: JsonReader): SuggestJson {
    var key: String? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for key throws at once rather than being stored in the local.
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        1 -> {
          // count may be null or missing; either way the local stays null.
          count = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"count":3} the local key is still null here, so missingProperty throws instead of
    // building SuggestJson.
    return SuggestJson(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        count = count
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SuggestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  /**
   * The capacity 33 equals the length of GeneratedJsonAdapter(SuggestJson): 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SuggestJson").append(')') }
}
