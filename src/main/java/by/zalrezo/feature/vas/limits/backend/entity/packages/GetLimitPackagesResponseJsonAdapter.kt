/*
 * Reads and writes GetLimitPackagesResponse as a JSON object with "status" and "packages" keys. A
 * string adapter and a list adapter from Moshi handle the two values. fromJson first collects both
 * values into nullable locals while it walks the object. It builds the response only after the
 * closing brace, so each problem is reported as one of two distinct errors: an explicit null, or a
 * key that never appeared. toJson writes both keys in a fixed order.
 */
package by.zalrezo.feature.vas.limits.backend.entity.packages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [GetLimitPackagesResponse]
 */
public class GetLimitPackagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetLimitPackagesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "packages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val listOfLimitPackageResponseAdapter: JsonAdapter<List<LimitPackageResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LimitPackageResponse::class.java),
            emptySet(), "packages")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetLimitPackagesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetLimitPackagesResponse {
        // These locals stay null until their key is read, so null here later means missing.
        var status: String? = null
        var packages: List<LimitPackageResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null is rejected right away. If the key repeats, the last value
                // wins.
                0 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                1 -> packages = this.listOfLimitPackageResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("packages", "packages", reader)
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are skipped, so extra server fields do not fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty here, after the whole object has
        // been consumed.
        return GetLimitPackagesResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            packages = packages ?: throw Util.missingProperty("packages", "packages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetLimitPackagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("packages")
        // Each package is written by the list adapter, which uses whatever adapter Moshi resolves
        // for LimitPackageResponse.
        this.listOfLimitPackageResponseAdapter.toJson(writer, value_.packages)
        writer.endObject()
    }
}
