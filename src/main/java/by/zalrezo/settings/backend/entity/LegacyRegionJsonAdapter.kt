/*
 * Reads and writes LegacyRegion as a JSON object with string keys id, name_ru and name_by and an
 * array under municipalities. The strings go through one shared string adapter. The array goes
 * through a list adapter that reads each element as a LegacyArea, so one area with a missing or
 * null field fails the whole region. fromJson gathers keys in any order and checks that they are
 * present only after endObject, while toJson writes the keys in a fixed order.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LegacyRegionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegacyRegion>() {
    /**
     * The order of keys here must match branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name_ru", "name_by", "municipalities")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
        "id")

    /**
     * Requested as the parameterized type List<LegacyArea>, so Moshi supplies an adapter that
     * reads each element with LegacyArea's adapter. An empty array is accepted and gives an empty
     * list.
     */
    private val listOfLegacyAreaAdapter: JsonAdapter<List<LegacyArea>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LegacyArea::class.java),
            setOf(), "municipalities")

    override fun fromJson(reader: JsonReader): LegacyRegion {
        var id: String? = null
        var nameRu: String? = null
        var nameBy: String? = null
        var municipalities: List<LegacyArea>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> nameRu = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameRu",
                    "name_ru", reader)
                2 -> nameBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameBy",
                    "name_by", reader)
                3 -> municipalities = listOfLegacyAreaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("municipalities", "municipalities", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, including a
                    // region-level name key, since LegacyRegion has no name field.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LegacyRegion(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameRu = nameRu ?: throw Util.missingProperty("nameRu", "name_ru", reader),
            nameBy = nameBy ?: throw Util.missingProperty("nameBy", "name_by", reader),
            municipalities = municipalities ?: throw Util.missingProperty("municipalities",
                "municipalities", reader)
        )
    }

    /**
     * Throws instead of writing null, so wrapping the adapter with nullSafe() is how a null region
     * gets written.
     */
    override fun toJson(writer: JsonWriter, value_: LegacyRegion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name_ru")
        stringAdapter.toJson(writer, value_.nameRu)
        writer.name("name_by")
        stringAdapter.toJson(writer, value_.nameBy)
        writer.name("municipalities")
        listOfLegacyAreaAdapter.toJson(writer, value_.municipalities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegacyRegion)"
}
