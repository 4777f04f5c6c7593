/*
 * Converts CardsConfig to and from a JSON object with the keys title and tips. The element adapter
 * and the list adapter are built from parameterized types, so Moshi can resolve the generic
 * LocalizedValueGeneric<SpanContent> at runtime. fromJson skips unknown keys, throws when either
 * key holds a JSON null or is absent, and calls the constructor directly. toJson writes title and
 * then tips, and refuses a null value.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CardsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CardsConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "tips")

    private val localizedValueGenericOfSpanContentAdapter: JsonAdapter<LocalizedValueGeneric<SpanContent>> =
        moshi.adapter(Types.newParameterizedType(LocalizedValueGeneric::class.java, SpanContent::class.java), emptySet(),
            "title")

    /**
     * The list type wraps the same parameterized element type, and each element is parsed by
     * whatever adapter Moshi supplies for that type.
     */
    private val listOfLocalizedValueGenericOfSpanContentAdapter: JsonAdapter<List<LocalizedValueGeneric<SpanContent>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(LocalizedValueGeneric::class.java, SpanContent::class.java)), emptySet(), "tips")

    /**
     * Capacity 33 is the exact length: 21 prefix characters, 11 for the name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CardsConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): CardsConfig {
        reader.beginObject()
        var title: LocalizedValueGeneric<SpanContent>? = null
        var tips: List<LocalizedValueGeneric<SpanContent>>? = null
        while (reader.hasNext()) {
            // Index 0 is title and 1 is tips; -1 means the key is not listed, so its name and
            // value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = localizedValueGenericOfSpanContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                1 -> {
                    tips = listOfLocalizedValueGenericOfSpanContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tips",
                        "tips", reader)
                }
            }
        }
        reader.endObject()
        // A property that is still null here means its key never appeared, which raises a
        // missing-property error.
        return CardsConfig(title = title ?: throw Util.missingProperty("title", "title", reader),
            tips = tips ?: throw Util.missingProperty("tips", "tips", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CardsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            localizedValueGenericOfSpanContentAdapter.toJson(writer, value_.title)
            writer.name("tips")
            listOfLocalizedValueGenericOfSpanContentAdapter.toJson(writer, value_.tips)
            writer.endObject()
        }
    }
}
