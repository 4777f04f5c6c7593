/*
 * Reads and writes Adverts as a JSON object with the keys total, ads and pagination, handing each
 * value to an adapter taken from the Moshi instance at construction. fromJson gathers the fields
 * in any order into nullable locals and builds Adverts only after the object ends. A missing or
 * null total or ads then fails with JsonDataException, while pagination may be absent. toJson
 * writes all three keys in a fixed order.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.core.backend.entity.Advert
import by.zalrezo.re.core.backend.entity.page.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [Adverts].
 */
class AdvertsJsonAdapter(moshi: Moshi) : JsonAdapter<Adverts>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is total, 1 is ads and 2 is
     * pagination.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total",
            "ads",
            "pagination")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "total")

    private val listOfAdvertAdapter: JsonAdapter<List<Advert>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Advert::class.java), emptySet(),
                    "adverts")

    private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(Pagination::class.java, emptySet(),
            "pagination")

    override fun toString(): String = "GeneratedJsonAdapter(Adverts)"

    override fun fromJson(reader: JsonReader): Adverts {
        var total: Long? = null
        var adverts: List<Advert>? = null
        var pagination: Pagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and unmatched keys give -1, so their
            // name and value are skipped.
            when (reader.selectName(options)) {
                0 -> total = longAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'total' was null at ${reader.path}")
                1 -> adverts = listOfAdvertAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'adverts' was null at ${reader.path}")
                // An explicit null and an absent key both leave pagination null.
                2 -> pagination = paginationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after the whole object is read, so key order in
        // the input does not matter.
        return Adverts(
                total = total ?:
                        throw JsonDataException("Required property 'total' missing at ${reader.path}"),
                adverts = adverts ?:
                        throw JsonDataException("Required property 'adverts' missing at ${reader.path}"),
                pagination = pagination
        )
    }

    override fun toJson(writer: JsonWriter, value: Adverts?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        longAdapter.toJson(writer, value.total)
        // The property adverts is written under the key ads, the same name fromJson reads.
        writer.name("ads")
        listOfAdvertAdapter.toJson(writer, value.adverts)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.endObject()
    }
}
