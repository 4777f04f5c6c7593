/*
 * Converts ProlongAd to and from a JSON object with six required keys. Five are read through a
 * shared LocalizedValue adapter and link through a String adapter. fromJson gathers values into
 * nullable locals in any key order and skips unknown keys. It builds the object only after the
 * closing brace, so a missing key fails after the whole object is consumed. toJson writes the keys
 * in a fixed order.
 */
package by.zalrezo.newdesign.myads.internal.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class ProlongAdJsonAdapter(moshi: Moshi) : JsonAdapter<ProlongAd>() {
    /**
     * Indexes 0 to 5 here are the branch numbers in fromJson, so adding or moving a key means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "button",
            "popup",
            "text",
            "ok",
            "more",
            "link",
    )
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "button")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): ProlongAd {
        var button: LocalizedValue? = null
        var popup: LocalizedValue? = null
        var text: LocalizedValue? = null
        // The locals are named okText and moreText, while the JSON keys and the names in error
        // messages are ok and more.
        var okText: LocalizedValue? = null
        var moreText: LocalizedValue? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once through unexpectedNull, unlike an
                // absent key, which is caught after the loop by missingProperty.
                0 -> button = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
                        "button", reader)
                1 -> popup = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popup",
                        "popup", reader)
                2 -> text = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                3 -> okText = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok",
                        "ok", reader)
                4 -> moreText = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("more",
                        "more", reader)
                5 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                        "link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName consumes it before
                    // this call drops its value, whatever its type.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate key keeps its last value, since each branch overwrites its local.
        return ProlongAd(
                button ?: throw Util.missingProperty("button", "button", reader),
                popup ?: throw Util.missingProperty("popup", "popup", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                okText ?: throw Util.missingProperty("ok", "ok", reader),
                moreText ?: throw Util.missingProperty("more", "more", reader),
                link ?: throw Util.missingProperty("link", "link", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProlongAd?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("button")
        localizedValueAdapter.toJson(writer, value.button)
        writer.name("popup")
        localizedValueAdapter.toJson(writer, value.popup)
        writer.name("text")
        localizedValueAdapter.toJson(writer, value.text)
        writer.name("ok")
        localizedValueAdapter.toJson(writer, value.ok)
        writer.name("more")
        localizedValueAdapter.toJson(writer, value.more)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    /**
     * 31 is 21 for the prefix, 9 for the class name and 1 for the bracket.
     */
    override fun toString(): String =
            StringBuilder(31).apply {
                append("GeneratedJsonAdapter(").append("ProlongAd").append(')')
            }.toString()
}
