/*
 * Converts MobileOperator to and from a JSON object with the keys name, pay_type, logo and
 * operator. One nullable String adapter serves all four fields. The options list maps each key to
 * an index, in the same order that the when branches in fromJson expect.
 */
package by.zalrezo.payments.limits.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MobileOperatorJsonAdapter(moshi: Moshi) : JsonAdapter<MobileOperator>() {
    /**
     * The order here must match the when in fromJson: index 0 is name and 3 is operator, so
     * reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "pay_type", "logo", "operator")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): MobileOperator {
        reader.beginObject()
        var name: String? = null
        var payType: String? = null
        var logo: String? = null
        var operator: String? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and an absent
        // key leaves null, so an empty object {} yields all four nulls.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> payType = nullableStringAdapter.fromJson(reader)
                2 -> logo = nullableStringAdapter.fromJson(reader)
                3 -> operator = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MobileOperator(name, payType, logo, operator)
    }

    override fun toJson(writer: JsonWriter, value_: MobileOperator?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when it is null; whether a null pair is emitted or dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("pay_type")
        nullableStringAdapter.toJson(writer, value_.payType)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("operator")
        nullableStringAdapter.toJson(writer, value_.operator)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 36) {
            append("GeneratedJsonAdapter(")
            append("MobileOperator")
            append(')')
        }
    }
}
