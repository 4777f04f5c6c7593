/*
 * Reads and writes GeoAdverts as a JSON object with an "ads" list and a "total" number. fromJson
 * walks the object's keys once, matches each against the options table and hands the value to the
 * list adapter or the Int adapter taken from Moshi at construction. Unknown keys are skipped, and
 * the object is built only after endObject, once both fields are known.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import geo.advert.GeoAdvert

/**
 * The adapter that GeoAdverts' @JsonClass(generateAdapter = true) names: "ads" through the Moshi's GeoAdvert
 * adapter and "total"; both are required.
 */
class GeoAdvertsJsonAdapter(moshi: Moshi) : JsonAdapter<GeoAdverts>() {
    /**
     * The position of each name here is what selectName returns, so this order must match the 0
     * and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ads", "total")

    private val listOfGeoAdvertAdapter: JsonAdapter<List<GeoAdvert>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GeoAdvert::class.java), emptySet(), "geoAdverts")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): GeoAdverts {
        var geoAdverts: List<GeoAdvert>? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "ads" is rejected at once; if the key is repeated, the
                // later value overwrites the earlier one.
                0 -> geoAdverts = listOfGeoAdvertAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoAdverts", "ads", reader)
                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // After a miss the name is still unread, so it is skipped before its value and
                    // the reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeoAdverts(
            geoAdverts ?: throw Util.missingProperty("geoAdverts", "ads", reader),
            total ?: throw Util.missingProperty("total", "total", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeoAdverts?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ads")
        listOfGeoAdvertAdapter.toJson(writer, value_.geoAdverts)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeoAdverts)"
}
