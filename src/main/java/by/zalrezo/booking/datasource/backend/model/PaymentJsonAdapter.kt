/*
 * Converts Payment to and from a JSON object with snake_case keys, sharing one Long adapter and
 * one String adapter across all six fields. Reading fills local variables as keys arrive, in any
 * order, and builds the Payment once the object closes. Writing emits all six keys in a fixed
 * order. Every field accepts null, and an absent key simply stays null.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment?>() {
    /**
     * The index order here must match the when branches in fromJson. selectName returns the
     * position of the matched name, for example 3 for redirect_url, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "status",
        "code",
        "redirect_url",
        "external_id",
        "description"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Payment {
        var id: Long? = null
        var status: String? = null
        var code: String? = null
        var redirectUrl: String? = null
        var externalId: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> redirectUrl = nullableStringAdapter.fromJson(reader)
                4 -> externalId = nullableStringAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Payment(
            id = id,
            status = status,
            code = code,
            redirectUrl = redirectUrl,
            externalId = externalId,
            description = description
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Payment?) {
        // Null must be handled by a nullSafe() wrapper around this adapter; calling this adapter
        // directly with null fails here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("redirect_url")
        nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.name("external_id")
        nullableStringAdapter.toJson(writer, value.externalId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 29 is the exact length: 21 characters of prefix, 7 of Payment and 1 closing
        // parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Payment").append(')')
        }
    }
}
