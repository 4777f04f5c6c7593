/*
 * Reads and writes one brand JSON object as FashionBrand, mapping the img key onto image while
 * query and name keep their names. One String adapter serves both img and name, and a Map<String,
 * String> adapter serves query; both are fetched from Moshi when the adapter is built. Parsing
 * accepts any key order and skips unknown keys, yet all three properties must be present and
 * non-null.
 */
package by.zalrezo.re.listing.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FashionBrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FashionBrand>() {
    /**
     * selectName yields 0, 1 and 2 for img, query and name, and these indexes must stay aligned
     * with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("img", "query", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")
    /**
     * Built from a parameterized type so that both the keys and the values of the map are typed as
     * String.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "query"
    )

    override fun fromJson(reader: JsonReader): FashionBrand {
        reader.beginObject()
        var image: String? = null
        var query: Map<String, String>? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed, because skipping only the name would leave its value
                    // as the next token.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "img", reader)
                }
                1 -> {
                    query = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are reported after endObject, in the order image, query, name.
        return FashionBrand(
                image = image ?: throw Util.missingProperty("image", "img", reader),
                query = query ?: throw Util.missingProperty("query", "query", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FashionBrand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("img")
        stringAdapter.toJson(writer, value_.image)
        writer.name("query")
        mapOfStringStringAdapter.toJson(writer, value_.query)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result: 21 prefix characters, 12 for FashionBrand and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FashionBrand").append(')')
    }
}
