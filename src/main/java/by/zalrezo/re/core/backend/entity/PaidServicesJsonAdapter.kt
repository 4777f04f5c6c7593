/*
 * Converts PaidServices to and from a JSON object with Moshi. Reading walks the object's keys,
 * matches each against the four known names, decodes matched values with a shared Boolean or
 * String adapter and skips anything else. Writing always emits all four keys in a fixed order,
 * including null values.
 */
package by.zalrezo.re.core.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaidServicesJsonAdapter(moshi: Moshi) : JsonAdapter<PaidServices>() {
    /**
     * The index order here must match the when branches in fromJson: 0 highlight, 1 polepos, 2
     * ribbons, 3 halva.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("highlight", "polepos",
            "ribbons", "halva")

    /**
     * One adapter is shared by all three Boolean fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "highlight")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "ribbons")

    override fun fromJson(reader: JsonReader): PaidServices {
        // Fields missing from the input stay null, so an empty object yields a PaidServices with
        // every field null.
        var highlight: Boolean? = null
        var polepos: Boolean? = null
        var ribbons: String? = null
        var halva: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> highlight = nullableBooleanAdapter.fromJson(reader)
                1 -> polepos = nullableBooleanAdapter.fromJson(reader)
                2 -> ribbons = nullableStringAdapter.fromJson(reader)
                3 -> halva = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaidServices(
                highlight = highlight,
                polepos = polepos,
                ribbons = ribbons,
                halva = halva
        )
    }

    override fun toJson(writer: JsonWriter, value: PaidServices?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("highlight")
        nullableBooleanAdapter.toJson(writer, value.highlight)
        writer.name("polepos")
        nullableBooleanAdapter.toJson(writer, value.polepos)
        writer.name("ribbons")
        nullableStringAdapter.toJson(writer, value.ribbons)
        writer.name("halva")
        nullableBooleanAdapter.toJson(writer, value.halva)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaidServices)"
}
