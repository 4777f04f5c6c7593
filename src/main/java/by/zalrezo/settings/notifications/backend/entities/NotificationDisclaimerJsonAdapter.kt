/*
 * Converts NotificationDisclaimer to and from a JSON object with the keys title, short_body and
 * content. One String adapter serves both text fields, and a SpanContent adapter is resolved from
 * Moshi for the body; both are resolved at construction. Reading takes the keys in any order,
 * skips unknown ones and needs all three non-null before building. Writing emits them in a fixed
 * order.
 */
package by.zalrezo.settings.notifications.backend.entities

import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationDisclaimerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationDisclaimer>() {
    /**
     * The positions here match the when branches: 0 for title, 1 for short_body, 2 for content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "short_body",
            "content")

    /**
     * The same adapter is reused for title and shortText, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val spanContentAdapter: JsonAdapter<SpanContent> =
            moshi.adapter(SpanContent::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): NotificationDisclaimer {
        var title: String? = null
        var shortText: String? = null
        var body: SpanContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    // Errors here report the Kotlin name shortText alongside the JSON key
                    // short_body, which helps because the two names differ.
                    shortText = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("shortText", "short_body", reader)
                }
                2 -> {
                    // The nested content object is parsed entirely by the SpanContent adapter,
                    // which must leave the reader after that value for the loop to continue.
                    body = spanContentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("body", "content", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, so extra server fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the three keys that never appeared throws here. For example, a payload without
        // content fails with body and content named.
        return NotificationDisclaimer(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                shortText = shortText ?: throw Util.missingProperty("shortText",
                        "short_body", reader),
                body = body ?: throw Util.missingProperty("body", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationDisclaimer?) {
        // A null disclaimer is rejected. Callers needing JSON null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("short_body")
        stringAdapter.toJson(writer, value.shortText)
        writer.name("content")
        // The body is written under the JSON key content, mirroring how it is read.
        spanContentAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length: 21 for GeneratedJsonAdapter(, 22 for NotificationDisclaimer and
        // 1 for the closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("NotificationDisclaimer").append(')')
        }
    }
}
