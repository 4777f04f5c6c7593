/*
 * Converts Brands to and from a JSON object whose only recognised key is brands. Each list element
 * goes through the Brand adapter that the given Moshi instance supplies, so decoding one Brands
 * value reaches into every brand and its models.
 */
package by.zalrezo.filter.auto

import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BrandsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Brands>() {
    /**
     * With a single entry, selectName returns 0 for brands and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brands")
    private val nullableListOfBrandAdapter: JsonAdapter<List<Brand>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Brand::class.java), emptySet(), "brands")

    override fun fromJson(reader: JsonReader): Brands {
        reader.beginObject()

        var brands: List<Brand>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> brands = nullableListOfBrandAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If brands never appears, the list stays null rather than empty.
        return Brands(brands)
    }

    override fun toJson(writer: JsonWriter, value_: Brands?) {
        Objects.requireNonNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()

        writer.name("brands")
        nullableListOfBrandAdapter.toJson(writer, value_!!.brands)

        writer.endObject()
    }

    /**
     * Capacity 28 is the length of GeneratedJsonAdapter(Brands).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Brands").append(')')
    }
}
