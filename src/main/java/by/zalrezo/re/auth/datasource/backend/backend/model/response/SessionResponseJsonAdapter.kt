/*
 * Reads and writes SessionResponse as a JSON object with eight snake_case keys. fromJson matches
 * each key by its index in options and keeps the decoded value in a nullable local. It builds the
 * SessionResponse only after the object ends, so the order of keys in the input does not matter.
 * Missing keys and JSON nulls both throw. toJson writes all eight keys in a fixed order.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SessionResponse>() {
  /**
   * Each name's position is the index that selectName returns, so the branches in fromJson follow
   * this order: device_type is 0 and is_active is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_type", "user_agent",
      "client_ip", "country_code", "country_name", "city_name", "created_at", "is_active")

  /**
   * One string adapter serves all seven string properties. Only is_active uses the Boolean
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isActive")

  /**
   * A capacity of 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for
   * "SessionResponse" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SessionResponse").append(')')
   }

  override fun fromJson(reader: JsonReader): SessionResponse {
    // Each local starts as null and stays null until its key is read. The constructor call at the
    // end relies on this to find absent keys.
    var deviceType: String? = null
    var userAgent: String? = null
    var clientIp: String? = null
    var countryCode: String? = null
    var countryName: String? = null
    var cityName: String? = null
    var createdAt: String? = null
    var isActive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here at once, before the missing-key check runs. A repeated key
          // replaces the earlier value.
          deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
              "device_type", reader)
        }
        1 -> {
          userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent", "user_agent",
              reader)
        }
        2 -> {
          clientIp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientIp", "client_ip", reader)
        }
        3 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
        }
        4 -> {
          countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryName",
              "country_name", reader)
        }
        5 -> {
          cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName", "city_name", reader)
        }
        6 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at",
              reader)
        }
        7 -> {
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "is_active",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so extra
          // keys in the input do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order. For {}, the error names deviceType/device_type, the
    // first absent key, even though the other keys are also missing.
    return SessionResponse(
      deviceType = deviceType ?: throw Util.missingProperty("deviceType", "device_type", reader),
      userAgent = userAgent ?: throw Util.missingProperty("userAgent", "user_agent", reader),
      clientIp = clientIp ?: throw Util.missingProperty("clientIp", "client_ip", reader),
      countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
      countryName = countryName ?: throw Util.missingProperty("countryName", "country_name", reader),
      cityName = cityName ?: throw Util.missingProperty("cityName", "city_name", reader),
      createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
      isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SessionResponse?) {
    // A null value is rejected instead of being written as JSON null. To write JSON null, wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_type")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value_.userAgent)
    writer.name("client_ip")
    stringAdapter.toJson(writer, value_.clientIp)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("country_name")
    stringAdapter.toJson(writer, value_.countryName)
    writer.name("city_name")
    stringAdapter.toJson(writer, value_.cityName)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("is_active")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.endObject()
  }
}
