/*
 * Maps FavoriteAdverts to a JSON object whose single "ads" key holds a Long list, while the Kotlin
 * property is named adverts. Reading keeps the last "ads" value seen and drops other keys. Writing
 * always emits "ads" and passes the list to Moshi's List<Long> adapter.
 */
package by.zalrezo.favorites.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FavoriteAdvertsJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteAdverts>() {

    private val options: Options = Options.of("ads")

    /**
     * "adverts" is the Kotlin property name, not the JSON key; it only names the field in lookup
     * errors.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "adverts"
    )

    /**
     * Input without an "ads" key yields FavoriteAdverts with null adverts rather than an error.
     */
    override fun fromJson(reader: JsonReader): FavoriteAdverts {
        var adverts: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> adverts = nullableListOfLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FavoriteAdverts(
            adverts = adverts
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteAdverts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ads")
        nullableListOfLongAdapter.toJson(writer, value_.adverts)
        writer.endObject()
    }

    /**
     * 37 is the 21-character prefix, 15 characters for FavoriteAdverts and one parenthesis.
     */
    override fun toString(): String = buildString(37) {
          append("GeneratedJsonAdapter(").append("FavoriteAdverts").append(')')
      }
}
