/*
 * Converts SamsungPayPromoConfig to and from a JSON object with keys title, body and link. title
 * and body share one LocalizedValueGeneric<SpanContent> adapter, and link uses a String adapter.
 * Reading stores values in locals and skips unrecognized keys. It constructs the config only after
 * the object ends and throws if any key was absent or explicitly null. Writing emits the three
 * keys in that order.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class SamsungPayPromoConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SamsungPayPromoConfig>() {
    /**
     * Index 0, 1 or 2 here selects the title, body or link branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "link")

    private val localizedValueGenericOfSpanContentAdapter:
        JsonAdapter<LocalizedValueGeneric<SpanContent>> =
            moshi.adapter(Types.newParameterizedType(LocalizedValueGeneric::class.java,
                    SpanContent::class.java), emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "link")

    /**
     * Capacity 43 is the exact length of the built text: 21 characters of prefix, 21 of the class
     * name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SamsungPayPromoConfig").append(')') }

    public override fun fromJson(reader: JsonReader): SamsungPayPromoConfig {
        var title: LocalizedValueGeneric<SpanContent>? = null
        var body: LocalizedValueGeneric<SpanContent>? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> title = this.localizedValueGenericOfSpanContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                1 -> body = this.localizedValueGenericOfSpanContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("body", "body", reader)
                // A null link throws immediately even though the key was present, unlike a missing
                // key, which throws after endObject.
                2 -> link = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                        "link", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SamsungPayPromoConfig(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    /**
     * Rejects a null config with NullPointerException; callers that need JSON null wrap the
     * adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: SamsungPayPromoConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.title)
        writer.name("body")
        this.localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.body)
        writer.name("link")
        this.stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
