/*
 * Reads and writes MindboxButton as JSON, matching its three keys through a prebuilt Options table
 * and mapping "uniqueKey" to the id property. fromJson fills local slots while scanning the
 * object, then builds the button only if every key was seen. toJson writes all three keys in a
 * fixed order.
 */
package by.zalrezo.notifications.ui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MindboxButtonJsonAdapter(moshi: Moshi) : JsonAdapter<MindboxButton>() {
    /**
     * The index order here decides the when branches in fromJson: 0 is text, 1 is url and 2 is
     * uniqueKey.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "url", "uniqueKey")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): MindboxButton {
        reader.beginObject()
        var text: String? = null
        var url: String? = null
        var id: String? = null

        while (reader.hasNext()) {
            // An unknown key returns -1, and it is skipped together with its value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, while an absent key fails only after
                // endObject.
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "uniqueKey", reader)
            }
        }
        reader.endObject()
        return MindboxButton(
            text ?: throw Util.missingProperty("text", "text", reader),
            url ?: throw Util.missingProperty("url", "url", reader),
            id ?: throw Util.missingProperty("id", "uniqueKey", reader)
        )
    }

    /**
     * A null value throws, so a nullable field must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MindboxButton?) {
        value_?.let {
            writer.beginObject()
            writer.name("text")
            stringAdapter.toJson(writer, it.text)
            writer.name("url")
            stringAdapter.toJson(writer, it.url)
            writer.name("uniqueKey")
            stringAdapter.toJson(writer, it.id)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("MindboxButton").append(')').toString()
    }
}
