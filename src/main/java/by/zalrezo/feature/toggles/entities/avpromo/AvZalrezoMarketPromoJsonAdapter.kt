/*
 * Reads and writes AvZalrezoMarketPromo as a two-key JSON object, using one nullable
 * LocalizedValue adapter for both keys. The constructor has no defaults, so no mask or reflective
 * constructor is needed. Reading always calls it directly, and an absent key simply leaves its
 * property null.
 */
package by.zalrezo.feature.toggles.entities.avpromo

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for AvZalrezoMarketPromo; the JSON key "description" maps to the title property.
 */
class AvZalrezoMarketPromoJsonAdapter(moshi: Moshi) : JsonAdapter<AvZalrezoMarketPromo>() {
    /**
     * selectName returns 0 for "description" and 1 for "first_paragraph", which matches the
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "first_paragraph")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java,
                emptySet(), "title")

    override fun toString(): String {
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("AvZalrezoMarketPromo").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): AvZalrezoMarketPromo {

        var title: LocalizedValue? = null
        var firstParagraph: LocalizedValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and unknown keys
            // are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> {

                                    title = nullableLocalizedValueAdapter.fromJson(reader)

                }
                1 -> {

                                    firstParagraph = nullableLocalizedValueAdapter.fromJson(reader)

                }
                -1 -> {
                                    // Unknown name, skip it.
                                    reader.skipName()
                                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvZalrezoMarketPromo(
            title,
            firstParagraph
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvZalrezoMarketPromo?) {
        // Nullable values must go through nullSafe(), because this method only handles non-null
        // instances.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        // Moshi's JsonWriter drops a null value together with its name unless serializeNulls is
        // enabled.
        nullableLocalizedValueAdapter.toJson(writer, value_.title)
        writer.name("first_paragraph")
        nullableLocalizedValueAdapter.toJson(writer, value_.firstParagraph)
        writer.endObject()
    }
}
