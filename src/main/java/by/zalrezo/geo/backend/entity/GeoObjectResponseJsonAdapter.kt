/*
 * Decodes and encodes GeoObjectResponse and hands the payload to whatever adapter Moshi has for
 * GeoObject. Unlike the GeoObject adapter, it treats both fields as mandatory: fromJson throws
 * both on an explicit null and on a missing key.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoObjectResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoObjectResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val geoObjectAdapter: JsonAdapter<GeoObject> = moshi.adapter(GeoObject::class.java,
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): GeoObjectResponse {
        var code: Int? = null
        var data: GeoObject? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "code": null throws right here, inside the loop, before the rest of
                // the object has been read.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                1 -> data = geoObjectAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key can only be detected once the whole object has been read. For example,
        // {"code":200} sets code and then throws here for the missing data, using the same "data_"
        // label as the null check above.
        return GeoObjectResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeoObjectResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        geoObjectAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 39 is the length of "GeneratedJsonAdapter(GeoObjectResponse)": 21 characters for the prefix,
     * 17 for the type name and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GeoObjectResponse").append(')')
    }
}
