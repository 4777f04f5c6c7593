/*
 * Moshi adapter for the error envelope. fromJson hands the "error" value to the BackendErrorJson
 * adapter obtained from Moshi, skips other keys, and throws if error is null or absent. toJson
 * writes that single field and rejects a null wrapper.
 */
package by.zalrezo.core.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
        "ClassName",
        "LocalVariableName",
        "RedundantVisibilityModifier",
        "RemoveExplicitTypeArguments",
        "UNCHECKED_CAST",
        "unused"
)

class BackendErrorJsonWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<BackendErrorJsonWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val backendErrorJsonAdapter: JsonAdapter<BackendErrorJson> =
            moshi.adapter(BackendErrorJson::class.java, emptySet<Annotation>(), "error")

    override fun toString(): String =
            StringBuilder(45).run { append("GeneratedJsonAdapter(").append("BackendErrorJsonWrapper").append(')').toString() }

    override fun fromJson(reader: JsonReader): BackendErrorJsonWrapper {
        var error: BackendErrorJson? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "error" appears twice, each match reassigns the variable, so the last value
                // wins.
                0 -> error = backendErrorJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so the whole object is consumed before a missing error
        // throws.
        return BackendErrorJsonWrapper(error = error ?: throw Util.missingProperty("error", "error",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BackendErrorJsonWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.run {
            name("error")
            backendErrorJsonAdapter.toJson(writer, value_.error)
        }
        writer.endObject()
    }
}
