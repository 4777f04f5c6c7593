/*
 * Serializes CreatedOrderIDRequest as a JSON object with the one key ad_id and parses it back.
 * Reading skips unknown keys and fails on a null or missing ad_id; writing always emits ad_id,
 * since adId cannot be null.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatedOrderIDRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreatedOrderIDRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ad_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "adId")

  override fun fromJson(reader: JsonReader): CreatedOrderIDRequest {
    var adId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If ad_id repeats, each value is checked for null and the last one wins.
        0 -> adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id", reader)
      }
    }
    reader.endObject()
    return CreatedOrderIDRequest(
        adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreatedOrderIDRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad_id")
    stringAdapter.toJson(writer, value_.adId)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 prefix characters, 21 of the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreatedOrderIDRequest").append(')')
  }
}
