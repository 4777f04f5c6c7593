/*
 * Converts BrandsResult to and from a JSON object with the single key result. Its value goes to
 * the Brands adapter from the given Moshi instance, making this the outermost step of the result,
 * brands, Brand, Model nesting.
 */
package by.zalrezo.filter.auto

import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrandsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrandsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val nullableBrandsAdapter: JsonAdapter<Brands?> =
        moshi.adapter(Brands::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): BrandsResult {
        reader.beginObject()

        var result: Brands? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = nullableBrandsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If result never appears, the wrapper carries null.
        return BrandsResult(result)
    }

    override fun toJson(writer: JsonWriter, value_: BrandsResult?) {
        // Only a non-null wrapper can be written; the nullSafe wrapper named in the message is the
        // way to handle null values.
        Objects.requireNonNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()

        writer.name("result")
        nullableBrandsAdapter.toJson(writer, value_!!.result)

        writer.endObject()
    }

    /**
     * 34 = 21 + 12 + 1, the length of GeneratedJsonAdapter(BrandsResult).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BrandsResult").append(')')
    }
}
