/*
 * Converts UserInfo to and from a JSON object with snake_case keys, and all five keys are
 * required. fromJson reads the object in one pass. It matches each key by its index in options and
 * keeps the values in local nullables. It builds UserInfo only after endObject, so a missing key
 * is caught at the end, while an explicit null fails at once. toJson writes the same five keys in
 * a fixed order through the shared string and boolean adapters.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfo>() {
  /**
   * Positions 0 to 4 in this list are the branch numbers in fromJson, so reordering or inserting a
   * name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "last_name", "first_name", "agreement",
      "button_name")

  /**
   * This one adapter is reused for all four String properties; only the boolean property has its
   * own.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "agreement")

  /**
   * Capacity 30 is the exact length of the result: 21 for the prefix, 8 for UserInfo and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')') }

  override fun fromJson(reader: JsonReader): UserInfo {
    var phone: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var agreement: Boolean? = null
    var buttonName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so {"phone":"a","phone":"b"} leaves phone
        // as b.
        0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
            reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "last_name", reader)
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        3 -> agreement = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreement",
            "agreement", reader)
        4 -> buttonName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonName",
            "button_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next selectName would read the
          // leftover value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the five that is still null here never appeared in the object, and it raises a
    // JsonDataException naming both the Kotlin and the JSON property.
    return UserInfo(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        agreement = agreement ?: throw Util.missingProperty("agreement", "agreement", reader),
        buttonName = buttonName ?: throw Util.missingProperty("buttonName", "button_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("agreement")
    booleanAdapter.toJson(writer, value_.agreement)
    writer.name("button_name")
    stringAdapter.toJson(writer, value_.buttonName)
    writer.endObject()
  }
}
