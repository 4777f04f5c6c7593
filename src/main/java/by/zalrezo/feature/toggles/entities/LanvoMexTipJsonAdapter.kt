/*
 * Converts LanvoMexTip to and from a JSON object with keys title and description, passing each
 * value to one shared adapter for LocalizedValueGeneric<SpanContent>. Reading walks the object,
 * collects both values in locals and skips unknown keys. It builds the tip only after the object
 * closes, so a missing or null key throws instead of producing a partial object. Writing emits
 * both keys in a fixed order.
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

class LanvoMexTipJsonAdapter(moshi: Moshi) : JsonAdapter<LanvoMexTip>() {
    /**
     * Indexes here match the when branches in fromJson: 0 is title and 1 is description.
     * Reordering one without the other swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val localizedValueGenericOfSpanContentAdapter:
        JsonAdapter<LocalizedValueGeneric<SpanContent>> =
            moshi.adapter(Types.newParameterizedType(LocalizedValueGeneric::class.java,
                    SpanContent::class.java), emptySet(), "title")

    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("LanvoMexTip").append(')') }

    public override fun fromJson(reader: JsonReader): LanvoMexTip {
        var title: LocalizedValueGeneric<SpanContent>? = null
        var description: LocalizedValueGeneric<SpanContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null throws at once, while a repeated key simply overwrites the
                // earlier value.
                0 -> title = this.localizedValueGenericOfSpanContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                1 -> description = this.localizedValueGenericOfSpanContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // selectName returns -1 for names outside options, so the name and its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LanvoMexTip(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader)
        )
    }

    /**
     * A null tip throws rather than being written as JSON null; wrapping this adapter with
     * nullSafe handles that case.
     */
    public override fun toJson(writer: JsonWriter, value_: LanvoMexTip?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
