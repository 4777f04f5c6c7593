/*
 * Converts one card JSON object to and from FashionCard, mapping labels to label and img to image,
 * while query and type keep their names. Three delegate adapters are resolved from Moshi at
 * construction: LocalizedValue for labels, Map<String, String> for query, and one String adapter
 * shared by img and type. fromJson fills nullable locals while scanning keys in any order and
 * skipping unknown ones. It builds the card only if all four keys were seen with non-null values,
 * and toJson writes the four keys back in a fixed order.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FashionCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FashionCard>() {
    /**
     * A key's position in this list is its selectName result, from 0 for labels to 3 for type,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("labels", "query", "img", "type")
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "label")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "query"
    )
    /**
     * Also used for type, since both image and type are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): FashionCard {
        reader.beginObject()
        var label: LocalizedValue? = null
        var query: Map<String, String>? = null
        var image: String? = null
        var type: String? = null
        // A key seen twice keeps its last value, because each branch just reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "labels", reader)
                }
                1 -> {
                    query = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                }
                2 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "img", reader)
                }
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()
        return FashionCard(
                label = label ?: throw Util.missingProperty("label", "labels", reader),
                query = query ?: throw Util.missingProperty("query", "query", reader),
                image = image ?: throw Util.missingProperty("image", "img", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Only the four stored properties are written, so the computed isPremium never appears in the
     * output.
     */
    override fun toJson(writer: JsonWriter, value_: FashionCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labels")
        localizedValueAdapter.toJson(writer, value_.label)
        writer.name("query")
        mapOfStringStringAdapter.toJson(writer, value_.query)
        writer.name("img")
        stringAdapter.toJson(writer, value_.image)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the result: 21 prefix characters, 11 for FashionCard and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FashionCard").append(')')
    }
}
