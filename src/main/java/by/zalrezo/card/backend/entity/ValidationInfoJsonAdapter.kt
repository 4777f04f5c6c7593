/*
 * Reads and writes ValidationInfo as JSON, with country_code required and the seven other address
 * keys optional. fromJson collects values into locals while walking the object, then checks only
 * countryCode after endObject. toJson emits all eight keys in the same fixed order and hands nulls
 * to the nullable adapter.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidationInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidationInfo>() {
  /**
   * Position in this list is the branch number in fromJson, so 0 is country_code and 7 is flat.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("country_code", "area_code", "place", "street",
      "street_type", "house", "building", "flat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "countryCode")

  /**
   * Its results are stored without a null check, so a JSON null for any of the seven optional keys
   * leaves that field null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "areaCode")

  /**
   * 36 = 21 for the prefix + 14 for ValidationInfo + 1 for the closing bracket.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ValidationInfo").append(')') }

  override fun fromJson(reader: JsonReader): ValidationInfo {
    var countryCode: String? = null
    var areaCode: String? = null
    var place: String? = null
    var street: String? = null
    var streetType: String? = null
    var house: String? = null
    var building: String? = null
    var flat: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the optional keys, an explicit null for country_code throws immediately.
        0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
            "country_code", reader)
        1 -> areaCode = nullableStringAdapter.fromJson(reader)
        2 -> place = nullableStringAdapter.fromJson(reader)
        3 -> street = nullableStringAdapter.fromJson(reader)
        4 -> streetType = nullableStringAdapter.fromJson(reader)
        5 -> house = nullableStringAdapter.fromJson(reader)
        6 -> building = nullableStringAdapter.fromJson(reader)
        7 -> flat = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing optional keys keep their initial null, so {"country_code":"X"} yields a
    // ValidationInfo whose seven other fields are all null.
    return ValidationInfo(
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
            reader),
        areaCode = areaCode,
        place = place,
        street = street,
        streetType = streetType,
        house = house,
        building = building,
        flat = flat
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("area_code")
    // A null property is still passed through, so whether its key appears in the output is left to
    // the writer's null handling.
    nullableStringAdapter.toJson(writer, value_.areaCode)
    writer.name("place")
    nullableStringAdapter.toJson(writer, value_.place)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("street_type")
    nullableStringAdapter.toJson(writer, value_.streetType)
    writer.name("house")
    nullableStringAdapter.toJson(writer, value_.house)
    writer.name("building")
    nullableStringAdapter.toJson(writer, value_.building)
    writer.name("flat")
    nullableStringAdapter.toJson(writer, value_.flat)
    writer.endObject()
  }
}
