/*
 * Reads and writes ImageBannerData as a JSON object with the keys title, body and price, and every
 * field goes through one shared String adapter. fromJson fills three nullable locals while it
 * walks the object, then builds the data class only after the closing brace. A key with a JSON
 * null value fails at once. A key that never appears fails at the end. Any key outside the three
 * is skipped.
 */
package by.zalrezo.re.banner.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ImageBannerDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageBannerData>() {
  /**
   * selectName returns the index of a matched name in this list, so 0, 1 and 2 in fromJson stand
   * for title, body and price, and -1 means no match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "title")

  /**
   * The capacity of 37 is the exact length of "GeneratedJsonAdapter(ImageBannerData)": 21 + 15 + 1
   * characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ImageBannerData").append(')') }

  /**
   * If a key repeats, its later value overwrites the earlier one, because each branch just
   * reassigns the local.
   */
  override fun fromJson(reader: JsonReader): ImageBannerData {
    var title: String? = null
    var body: String? = null
    var price: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
            "body", reader)
        2 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing-property checks run only after endObject, so a key that is absent is reported once
    // the whole object has been consumed.
    reader.endObject()
    return ImageBannerData(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageBannerData?) {
    // A null value is rejected rather than written as JSON null, so nullable writes must go
    // through a null-safe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
