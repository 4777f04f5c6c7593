/*
 * Converts a Session to and from a JSON object whose eight snake_case keys all map to required,
 * non-null fields. Reading walks the object once, matching each key by its index in options and
 * keeping its value in a local. The Session is built only after the object closes, so any key that
 * never appeared can be reported. Writing emits the same eight keys in a fixed order through the
 * shared string and boolean adapters.
 */
package by.zalrezo.re.auth.http.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Session>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this exact order. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "device_type",
        "user_agent",
        "client_ip",
        "country_code",
        "country_name",
        "city_name",
        "created_at",
        "is_active",
    )

    /**
     * One adapter instance reads and writes all seven string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deviceType")

    /**
     * Built for the primitive boolean type, matching the non-null isActive field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(kotlin.Boolean::class.javaPrimitiveType, emptySet(), "isActive")

    override fun fromJson(reader: JsonReader): Session {
        // Each local stays null until its key is seen, so a null after the loop means the key
        // never appeared.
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
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null is rejected here at once, rather than
                // being treated as missing.
                0 -> deviceType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceType", "device_type", reader)
                1 -> userAgent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userAgent", "user_agent", reader)
                2 -> clientIp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientIp", "client_ip", reader)
                3 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                4 -> countryName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryName", "country_name", reader)
                5 -> cityName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cityName", "city_name", reader)
                6 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                7 -> isActive = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isActive", "is_active", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so an object missing both device_type and is_active
        // reports device_type.
        return Session(
            deviceType = deviceType ?: throw Util.missingProperty("deviceType", "device_type",
                reader),
            userAgent = userAgent ?: throw Util.missingProperty("userAgent", "user_agent", reader),
            clientIp = clientIp ?: throw Util.missingProperty("clientIp", "client_ip", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            countryName = countryName ?: throw Util.missingProperty("countryName", "country_name", reader),
            cityName = cityName ?: throw Util.missingProperty("cityName", "city_name", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Session?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written without a check because none can be null. The key order here is
        // the output order.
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

    override fun toString(): String {
        // 29 is the exact length of the result: 21 characters of prefix, 7 for Session and 1 for
        // the closing parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Session").append(')')
        }
    }
}
