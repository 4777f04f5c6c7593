/*
 * Reads and writes Validations as JSON and passes each nested address object to the adapter Moshi
 * supplies for ValidationInfo. Only process_id is required; birth_place_info and registration_info
 * stay null when they are missing or null.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Validations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("process_id", "birth_place_info", "registration_info")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "processId")

  /**
   * One adapter handles both nested objects, so any change to ValidationInfo parsing affects birth
   * and registration info alike.
   */
  private val nullableValidationInfoAdapter: JsonAdapter<ValidationInfo?> =
      moshi.adapter(ValidationInfo::class.java, emptySet(), "birthplaceInfo")

  /**
   * 33 = 21 for the prefix + 11 for Validations + 1 for the closing bracket.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Validations").append(')') }

  override fun fromJson(reader: JsonReader): Validations {
    var processId: String? = null
    var birthplaceInfo: ValidationInfo? = null
    var registrationInfo: ValidationInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> processId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processId",
            "process_id", reader)
        // There is no null check here, so a JSON null or an absent key leaves the info null, while
        // a malformed nested object fails inside the ValidationInfo adapter.
        1 -> birthplaceInfo = nullableValidationInfoAdapter.fromJson(reader)
        2 -> registrationInfo = nullableValidationInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only processId is checked after the loop; for example, {"birth_place_info":null} throws a
    // JsonDataException for the missing process_id.
    return Validations(
        processId = processId ?: throw Util.missingProperty("processId", "process_id", reader),
        birthplaceInfo = birthplaceInfo,
        registrationInfo = registrationInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: Validations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("process_id")
    stringAdapter.toJson(writer, value_.processId)
    writer.name("birth_place_info")
    nullableValidationInfoAdapter.toJson(writer, value_.birthplaceInfo)
    writer.name("registration_info")
    nullableValidationInfoAdapter.toJson(writer, value_.registrationInfo)
    writer.endObject()
  }
}
