/*
 * Converts AdvertIdsResponse to and from a JSON object with one "ids" key, passing the list itself
 * to Moshi's List<Long> adapter. Reading keeps the last "ids" value seen and skips every other
 * key. Writing always emits the "ids" key.
 */
package by.zalrezo.favorites.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AdvertIdsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertIdsResponse>() {

    /**
     * selectName returns an index into this list, so the branch numbers in fromJson depend on this
     * order.
     */
    private val options: Options = Options.of("ids")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "ids"
    )

    /**
     * An absent key leaves ids null, and input that is not an object fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): AdvertIdsResponse {
        var ids: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ids = nullableListOfLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertIdsResponse(
            ids = ids
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdvertIdsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        nullableListOfLongAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }

    /**
     * The capacity 39 is the 21-character prefix, 17 characters of the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
          append("GeneratedJsonAdapter(").append("AdvertIdsResponse").append(')')
      }
}
