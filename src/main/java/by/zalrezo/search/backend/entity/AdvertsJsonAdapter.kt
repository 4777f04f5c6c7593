/*
 * Converts Adverts to and from JSON, handing the ads array to a list adapter built from whatever
 * adapter Moshi resolves for Advert. fromJson collects the three keys into locals and checks the
 * required ones only after the closing brace. toJson writes the keys back in the order total, ads,
 * pagination.
 */
package by.zalrezo.search.backend.entity

import by.zalrezo.search.backend.entity.page.Pagination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class AdvertsJsonAdapter(moshi: Moshi) : JsonAdapter<Adverts>() {
    /**
     * Indexes 0, 1 and 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "ads", "pagination")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "total")
    private val listOfAdvertAdapter: JsonAdapter<List<Advert>> = moshi.adapter(Types.newParameterizedType(List::class.java, Advert::class.java), emptySet(), "adverts")
    private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    override fun fromJson(reader: JsonReader): Adverts {
        reader.beginObject()
        var total: Long? = null
        var adverts: List<Advert>? = null
        var pagination: Pagination? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so they do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // total and ads fail here on an explicit null, and after the loop on absence, with
                // different exceptions.
                0 -> total = (longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader))
                1 -> adverts = (listOfAdvertAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adverts", "ads", reader))
                2 -> pagination = nullablePaginationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // When both required keys are missing, the error names total, because it is checked first.
        return Adverts(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                adverts = adverts ?: throw Util.missingProperty("adverts", "ads", reader),
                pagination = pagination
        )
    }

    override fun toJson(writer: JsonWriter, value: Adverts?) {
        // A null Adverts throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        longAdapter.toJson(writer, value.total)
        writer.name("ads")
        listOfAdvertAdapter.toJson(writer, value.adverts)
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value.pagination)
        writer.endObject()
    }

    /**
     * 29 is the length of "GeneratedJsonAdapter(Adverts)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Adverts").append(')')
    }
}
