/*
 * Reads and writes PayByCardButton as a JSON object with the keys "text" and "actionData", handing
 * each value to a Moshi adapter for its type. fromJson accepts the two keys in any order and skips
 * unknown keys. It throws if either value is null or the key is absent. toJson always writes both
 * keys.
 */
package by.zalrezo.feature.toggles.entities.paybycard

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayByCardButtonJsonAdapter(moshi: Moshi) : JsonAdapter<PayByCardButton>() {
    /**
     * The position in this list is what selectName returns below: 0 for "text", 1 for
     * "actionData", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "actionData")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "text")

    private val actionDataAdapter: JsonAdapter<ActionData> =
        moshi.adapter(ActionData::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): PayByCardButton {
        var text: LocalizedValue? = null
        var action: ActionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, and the exception names the Kotlin
                    // property first and then the JSON key.
                    text = localizedValueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    action = actionDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "actionData", reader)
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the input do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null, and that is reported as a
        // missing property rather than as an unexpected null.
        return PayByCardButton(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            action = action ?: throw Util.missingProperty("action", "actionData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayByCardButton?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("text")
        localizedValueAdapter.toJson(writer, value.text)
        writer.name("actionData")
        actionDataAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
        // parenthesis.
        return StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("PayByCardButton")
            .append(')')
            .toString()
    }
}
