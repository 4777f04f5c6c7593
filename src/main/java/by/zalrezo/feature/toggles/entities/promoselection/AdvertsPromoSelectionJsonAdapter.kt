/*
 * Converts AdvertsPromoSelection to and from JSON with Moshi. Reading walks the object once,
 * matching each key by its index in a fixed options list and keeping each value in a nullable
 * local. Unknown keys are skipped. Once the object ends, every field must have been seen, or a
 * missing-property error is thrown. Writing emits the five keys in a fixed order and hands the
 * strings and the label to adapters resolved from Moshi at construction.
 */
package by.zalrezo.feature.toggles.entities.promoselection

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only to resolve the nested adapters once, at construction, and every field is a
 * val.
 */
public class AdvertsPromoSelectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdvertsPromoSelection>() {
    /**
     * The order of these names fixes the indexes used by fromJson's when branches: id is 0 and
     * filter_query is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "image_url",
        "background_color", "filter_query")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "label")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AdvertsPromoSelection").append(')')
    }

    public override fun fromJson(reader: JsonReader): AdvertsPromoSelection {
        var id: String? = null
        var label: LocalizedValue? = null
        var imageUrl: String? = null
        var backgroundColor: String? = null
        var filterQuery: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns a name's index in options, or -1 for any other key, so a key such
            // as "extra" goes to the skip branch.
            when (reader.selectName(options)) {
                // A key that is present with an explicit JSON null fails here at once rather than
                // counting as missing.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
                1 -> label = localizedValueAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("label", "label", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("imageUrl", "image_url", reader)
                3 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("backgroundColor", "background_color", reader)
                4 -> filterQuery = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("filterQuery", "filter_query", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next selectName would meet a value
                    // where a name is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws an error naming both the
        // Kotlin name and the JSON name.
        return AdvertsPromoSelection(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
                "background_color", reader),
            filterQuery = filterQuery ?: throw Util.missingProperty("filterQuery", "filter_query",
                reader)
        )
    }

    /**
     * Writes keys in the same order as options, and a null value throws instead of writing JSON
     * null.
     */
    public override fun toJson(writer: JsonWriter, value_: AdvertsPromoSelection?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        localizedValueAdapter.toJson(writer, value_.label)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("background_color")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("filter_query")
        stringAdapter.toJson(writer, value_.filterQuery)
        writer.endObject()
    }
}
