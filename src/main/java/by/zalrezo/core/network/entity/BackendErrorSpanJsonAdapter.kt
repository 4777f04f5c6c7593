/*
 * Moshi adapter for BackendErrorSpan. All three fields are required, so it needs no bit mask or
 * reflective constructor and calls the primary constructor on success. fromJson throws
 * unexpectedNull for an explicit null value and missingProperty for an absent key, and skips
 * unknown names. toJson writes code, message and label in that order.
 */
package by.zalrezo.core.network.entity

import by.zalrezo.sharedmodels.entity.SpanContent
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

class BackendErrorSpanJsonAdapter(moshi: Moshi) :
    JsonAdapter<BackendErrorSpan>() {
    /**
     * The index order here matches the when branches in fromJson: code 0, message 1, label 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "message",
            "label")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet<Annotation>(), "code")

    /**
     * The adapter's type is non-nullable, but a null it returns still reaches the unexpectedNull
     * check in fromJson.
     */
    private val spanContentAdapter: JsonAdapter<SpanContent> =
            moshi.adapter(SpanContent::class.java, emptySet<Annotation>(), "label")

    override fun toString(): String =
            StringBuilder(38).run { append("GeneratedJsonAdapter(").append("BackendErrorSpan").append(')').toString() }

    override fun fromJson(reader: JsonReader): BackendErrorSpan {
        var code: String? = null
        var message: String? = null
        var label: SpanContent? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // A repeated key overwrites the earlier value.
                2 -> label = spanContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked in parameter order, so if both code and message are missing the error
        // names code.
        return BackendErrorSpan(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BackendErrorSpan?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.run {
            name("code")
            stringAdapter.toJson(writer, value_.code)
            name("message")
            stringAdapter.toJson(writer, value_.message)
            name("label")
            spanContentAdapter.toJson(writer, value_.label)
        }
        writer.endObject()
    }
}
