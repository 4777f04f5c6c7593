/*
 * Converts PayByCardPromo to and from JSON. All three fields are required, so there is no defaults
 * mask and no reflective constructor. fromJson reads keys in any order, throws on an explicit null
 * or an absent key, and skips unknown keys. toJson writes title, action and actionData in that
 * order.
 */
package by.zalrezo.feature.toggles.entities.paybycard

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayByCardPromoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayByCardPromo>() {
    /**
     * Index 0 is the JSON key "title", which fills the property text; no property is named title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "action",
            "actionData")

    /**
     * One adapter serves both text and action, because both have the type
     * LocalizedValueGeneric<SpanContent>.
     */
    private val localizedValueGenericOfSpanContentAdapter:
            JsonAdapter<LocalizedValueGeneric<SpanContent>> = moshi.adapter(
        Types.newParameterizedType(LocalizedValueGeneric::class.java, SpanContent::class.java),
        emptySet(),
        "text"
    )

    private val actionDataAdapter: JsonAdapter<ActionData> = moshi.adapter(ActionData::class.java,
        emptySet(), "actionData")

    override fun fromJson(reader: JsonReader): PayByCardPromo {
        var text: LocalizedValueGeneric<SpanContent>? = null
        var action: LocalizedValueGeneric<SpanContent>? = null
        var actionData: ActionData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The error gives the property name text and the JSON name title, so a failure
                    // points to the key as it appears in the input.
                    text = localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "title", reader)
                }
                1 -> {
                    action = localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
                }
                2 -> {
                    actionData = actionDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionData", "actionData", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported as a missing property, which is distinct from the
        // unexpected-null errors above.
        return PayByCardPromo(
            text = text ?: throw Util.missingProperty("text", "title", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
            actionData = actionData ?: throw Util.missingProperty("actionData", "actionData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayByCardPromo?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // The property text is written back under the key "title", mirroring the mapping used when
        // reading.
        writer.name("title")
        localizedValueGenericOfSpanContentAdapter.toJson(writer, value.text)
        writer.name("action")
        localizedValueGenericOfSpanContentAdapter.toJson(writer, value.action)
        writer.name("actionData")
        actionDataAdapter.toJson(writer, value.actionData)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 = 21 for the prefix + 14 for the class name + 1.
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("PayByCardPromo")
            .append(')')
            .toString()
    }
}
