/*
 * Converts SearchQuerySuggestRegion to and from a JSON object of eight optional keys: two numeric
 * ids and six names. fromJson starts every field at null, fills in the ones it finds and skips the
 * rest, so it rejects no object for missing or null keys. toJson always emits all eight keys in
 * the same order as options.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchQuerySuggestRegionJsonAdapter(moshi: Moshi) : JsonAdapter<SearchQuerySuggestRegion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("region_id", "area_id", "region_name", "area_name", "region_name_ru", "area_name_ru", "region_name_by", "area_name_by")

    /**
     * Long::class.javaObjectType asks Moshi for the boxed Long type. Its adapter accepts JSON null
     * and returns null, where a primitive long would fail.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "regionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "regionName")

    override fun fromJson(reader: JsonReader): SearchQuerySuggestRegion {
        var regionId: Long? = null
        var areaId: Long? = null
        var regionName: String? = null
        var areaName: String? = null
        var regionNameRu: String? = null
        var areaNameRu: String? = null
        var regionNameBy: String? = null
        var areaNameBy: String? = null
        reader.beginObject()
        // For example, {"region_id": 5, "extra": [1], "region_name": null} yields regionId 5 and
        // regionName null. It skips extra whole and leaves the other six fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> regionId = nullableLongAdapter.fromJson(reader)
                1 -> areaId = nullableLongAdapter.fromJson(reader)
                2 -> regionName = nullableStringAdapter.fromJson(reader)
                3 -> areaName = nullableStringAdapter.fromJson(reader)
                4 -> regionNameRu = nullableStringAdapter.fromJson(reader)
                5 -> areaNameRu = nullableStringAdapter.fromJson(reader)
                6 -> regionNameBy = nullableStringAdapter.fromJson(reader)
                7 -> areaNameBy = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchQuerySuggestRegion(
                regionId = regionId,
                areaId = areaId,
                regionName = regionName,
                areaName = areaName,
                regionNameRu = regionNameRu,
                areaNameRu = areaNameRu,
                regionNameBy = regionNameBy,
                areaNameBy = areaNameBy
        )
    }

    /**
     * A null value is refused here. Null fields inside a non-null value go to the nullable
     * adapters, and the writer's serializeNulls setting decides whether such a pair is kept or
     * dropped.
     */
    override fun toJson(writer: JsonWriter, value_: SearchQuerySuggestRegion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("region_id")
        nullableLongAdapter.toJson(writer, value_.regionId)
        writer.name("area_id")
        nullableLongAdapter.toJson(writer, value_.areaId)
        writer.name("region_name")
        nullableStringAdapter.toJson(writer, value_.regionName)
        writer.name("area_name")
        nullableStringAdapter.toJson(writer, value_.areaName)
        writer.name("region_name_ru")
        nullableStringAdapter.toJson(writer, value_.regionNameRu)
        writer.name("area_name_ru")
        nullableStringAdapter.toJson(writer, value_.areaNameRu)
        writer.name("region_name_by")
        nullableStringAdapter.toJson(writer, value_.regionNameBy)
        writer.name("area_name_by")
        nullableStringAdapter.toJson(writer, value_.areaNameBy)
        writer.endObject()
    }

    /**
     * 46 is the exact length: a 21-character prefix, the 24-character type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SearchQuerySuggestRegion").append(')')
    }
}
