/*
 * Converts Deeplink objects to and from JSON objects with a single "action" key, handing the
 * nested value to the ActionData adapter taken from the supplied Moshi instance. fromJson walks
 * the object's names and keeps only "action", and toJson writes that same key back.
 */
package by.zalrezo.sharedmodels.entity.deeplinks

import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeeplinkJsonAdapter(moshi: Moshi) : JsonAdapter<Deeplink>() {
    /**
     * selectName returns 0 for "action" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action")
    private val nullableActionDataAdapter: JsonAdapter<ActionData?> = moshi.adapter(ActionData::class.java,
            emptySet(), "actionData")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Deeplink").append(')')
    }

    override fun fromJson(reader: JsonReader): Deeplink {
        var actionData: ActionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null and an absent key both leave actionData null; a repeated key
                    // keeps the last value.
                    actionData = nullableActionDataAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested objects included, must be consumed
                    // so the loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Deeplink(
            actionData = actionData
        )
    }

    override fun toJson(writer: JsonWriter, value_: Deeplink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        // The key is always written even when actionData is null; whether a null value then
        // appears depends on the writer's null setting.
        nullableActionDataAdapter.toJson(writer, value_.actionData)
        writer.endObject()
    }
}
