/*
 * Converts Country to and from a JSON object with two string keys, code and value. fromJson walks
 * the object once and matches each key against options by index. It fills a local variable for
 * each key and builds Country only after endObject, so both keys must be present. toJson writes
 * code and then value, with the value key holding the country property. Both directions pass
 * strings through the one shared stringAdapter.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CountryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Country>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Capacity 29 is the exact length of GeneratedJsonAdapter(Country): 21 + 7 + 1.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(")
      append("Country")
      append(')')
   }

  public override fun fromJson(reader: JsonReader): Country {
    var code: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice in the input, it is read again and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          code = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
        }

        1 -> {
          country = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("country", "value", reader)
        }
      }
    }
    reader.endObject()
    return Country(
        code = code ?:
            throw Util.missingProperty("code", "code", reader),
        country = country ?:
            throw Util.missingProperty("country", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Country?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("value")
    stringAdapter.toJson(writer, value.country)
    writer.endObject()
  }
}
