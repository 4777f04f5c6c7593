/*
 * Reads and writes SpamValidationRequest as a JSON object with subject, body and category keys.
 * One nullable String adapter serves both text fields and a nullable Long adapter serves category.
 * Every field is optional, so fromJson never fails on a missing or null key, and toJson emits all
 * three names in a fixed order.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SpamValidationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SpamValidationRequest>() {
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SpamValidationRequest").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("subject", "body", "category")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subject")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "category")

    override fun fromJson(reader: JsonReader): SpamValidationRequest {
        var subject: String? = null
        var body: String? = null
        var category: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, 0 to 2, or -1 for any other key.
            // For -1 the name and value are skipped, so extra fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    body = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    category = nullableLongAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent and one sent as null both leave the field null. A repeated key
        // keeps its last value.
        return SpamValidationRequest(
            subject = subject,
            body = body,
            category = category
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpamValidationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still named here; whether they appear as JSON null or are dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("category")
        nullableLongAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}
