/*
 * Reads and writes Coordinates as a JSON object through Moshi, using sub-adapters taken from the
 * Moshi instance at construction. fromJson accepts the two fields in any order, skips unknown
 * keys, and builds the object only after the closing brace. toJson writes type then features.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoordinatesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Coordinates>() {
    override fun fromJson(reader: JsonReader): Coordinates {
        var type: String? = null
        var features: List<Feature>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName gives the index in options: 0 for type, 1 for features, and -1 for
                // any other key. An explicit null throws at once, and a repeated key keeps its
                // last value.
                0 -> type = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> features = this.listOfFeatureAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("features", "features", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, which throws missingProperty here
        // instead of building a partial object.
        return Coordinates(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            features = features ?: throw Util.missingProperty("features", "features", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Coordinates?) {
        // Null is refused; wrapping the adapter with nullSafe lets a null be written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("features")
        this.listOfFeatureAdapter.toJson(writer, value_.features)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the built string.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Coordinates").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "features",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val listOfFeatureAdapter: JsonAdapter<List<Feature>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Feature::class.java,
        ),
        emptySet(),
        "features",
    )
}
