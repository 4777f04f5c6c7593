/*
 * Reads and writes CreditLink as a JSON object with one credit_link key, passing the string value
 * to Moshi's own String adapter.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CreditLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditLink>() {
  private val options: Options = Options.of("credit_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  public override fun toString(): String = "GeneratedJsonAdapter(CreditLink)"

  public override fun fromJson(reader: JsonReader): CreditLink {
    var link: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for credit_link and -1 for any other key; if credit_link appears
      // twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit null value fails at once and reports the reader path.
        0 -> link = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'link' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without credit_link, such as {}, fails here instead of producing a link.
    return CreditLink(
        link = link ?: throw JsonDataException("Required property 'link' missing at ${reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreditLink?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credit_link")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }
}
