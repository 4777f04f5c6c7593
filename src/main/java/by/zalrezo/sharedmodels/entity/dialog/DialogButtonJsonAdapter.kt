/*
 * Converts DialogButton objects to and from JSON with the keys "id", "text" and "action". Both
 * strings share one String adapter, and the action goes through the ActionData adapter obtained
 * from Moshi. fromJson collects the three values in any order, rejects an explicit null as soon as
 * it is read, and rejects a missing key once the object closes; toJson writes the keys back in a
 * fixed order.
 */
package by.zalrezo.sharedmodels.entity.dialog

import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DialogButtonJsonAdapter(moshi: Moshi) : JsonAdapter<DialogButton>() {
    /**
     * selectName returns 0, 1 or 2 in the order of these names, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "action")
    /**
     * One String adapter serves both "id" and "text".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val actionDataAdapter: JsonAdapter<ActionData> = moshi.adapter(ActionData::class.java, emptySet(),
            "actionData")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DialogButton").append(')')
    }

    override fun fromJson(reader: JsonReader): DialogButton {
        var id: String? = null
        var text: String? = null
        var actionData: ActionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                2 -> {
                    // Error messages name the Kotlin property actionData together with its JSON
                    // key "action".
                    actionData = actionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionData", "action",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor runs only after the whole object has been read; if keys are missing, the
        // first in id, text, action order is the one reported.
        return DialogButton(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            actionData = actionData ?: throw Util.missingProperty("actionData", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DialogButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("action")
        actionDataAdapter.toJson(writer, value_.actionData)
        writer.endObject()
    }
}
