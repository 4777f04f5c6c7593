/*
 * Reads and writes VerificationWarningCity as a JSON object with required string keys area and
 * region, named the same as the properties. fromJson stores each key in a local and ignores
 * unknown keys. After endObject it throws via missingProperty for a missing key; a JSON null
 * throws at once via unexpectedNull. toJson rejects a null value and writes area, then region.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VerificationWarningCityJsonAdapter(moshi: Moshi) :
    JsonAdapter<VerificationWarningCity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("area", "region")

  /**
   * Shared by both properties because both are strings.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "area")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("VerificationWarningCity").append(')') }

  override fun fromJson(reader: JsonReader): VerificationWarningCity {
    var area: String? = null
    var region: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> area = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("area", "area", reader)
        1 -> region = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("region", "region", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"area":"x"} throws here naming region, after the whole object has been consumed.
    return VerificationWarningCity(
        area = area ?: throw Util.missingProperty("area", "area", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerificationWarningCity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area")
    stringAdapter.toJson(writer, value_.area)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.endObject()
  }
}
