/*
 * Reads and writes VasOrderProduct as a JSON object with ad_id and subject. fromJson takes the
 * keys in any order and skips unknown ones. It throws if a value is null or if either key never
 * appears. toJson writes both keys in a fixed order.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VasOrderProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VasOrderProduct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "subject")

  /**
   * One String adapter serves both ad_id and subject.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ad_id")

  override fun fromJson(reader: JsonReader): VasOrderProduct {
    reader.beginObject()
    var ad_id: String? = null
    var subject: String? = null
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> ad_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad_id", "ad_id", reader)
        1 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject", "subject", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only after the whole object is consumed, so {"subject":"x"} fails
    // here, naming ad_id.
    return VasOrderProduct(
        ad_id = ad_id ?: throw Util.missingProperty("ad_id", "ad_id", reader),
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader)
    )
  }

  /**
   * Null input throws; wrap the adapter with nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: VasOrderProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad_id")
    stringAdapter.toJson(writer, value_.ad_id)
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.endObject()
  }

  /**
   * 37 = 21 characters of GeneratedJsonAdapter( + 15 of VasOrderProduct + 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("VasOrderProduct").append(')') 
  }
}
