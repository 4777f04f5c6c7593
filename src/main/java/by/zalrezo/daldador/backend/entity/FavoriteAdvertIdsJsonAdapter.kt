/*
 * Reads and writes FavoriteAdvertIds for Moshi by hand. fromJson walks one object and matches each
 * key against a prebuilt options table. The ad_ids value goes to a list-of-Long adapter obtained
 * from the supplied Moshi, and toJson writes the same key back through that adapter.
 */
package by.zalrezo.daldador.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FavoriteAdvertIdsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteAdvertIds>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ad_ids")

    /**
     * Long::class.javaObjectType gives the boxed java.lang.Long that list elements need.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "ids"
    )

    override fun fromJson(reader: JsonReader): FavoriteAdvertIds {
        // Stays null when ad_ids is absent or JSON null, since the field allows null.
        var ids: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for ad_ids and -1 for any other key, whose name and value are
            // both skipped so unknown fields are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> ids = nullableListOfLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FavoriteAdvertIds(
            ids = ids
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteAdvertIds?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_ids")
        nullableListOfLongAdapter.toJson(writer, value.ids)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteAdvertIds)"
}
