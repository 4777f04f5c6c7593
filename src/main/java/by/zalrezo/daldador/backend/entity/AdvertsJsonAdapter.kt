/*
 * Converts between JSON objects and Adverts by field name, handing each field's value to a nested
 * adapter obtained from Moshi when the adapter is constructed. Reading gathers fields into
 * nullable locals, then checks the required ones at the end. Writing emits the three keys in a
 * fixed order.
 */
package by.zalrezo.daldador.backend.entity

import by.zalrezo.re.core.backend.entity.Advert
import by.zalrezo.re.core.backend.entity.page.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AdvertsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Adverts>() {
    /**
     * The text only labels the adapter in debug output.
     */
    override fun toString(): String {
        return buildString(capacity = 36) {
            append("GeneratedJsonAdapter(").append("Adverts").append(')')
        }
    }

    /**
     * The order here fixes the indices that selectName returns in fromJson: 0 is total, 1 is ads,
     * 2 is pagination.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "ads", "pagination")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "total")

    /**
     * A parameterized type is needed so that Moshi resolves an adapter for List<Advert> rather
     * than a raw List.
     */
    private val listOfAdvertAdapter: JsonAdapter<List<Advert>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Advert::class.java), emptySet(), "adverts")

    private val nullablePaginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java, emptySet(),
            "pagination")

    override fun fromJson(reader: JsonReader): Adverts {
        // The locals start as null so that a key missing from the input can be told apart after
        // the loop.
        var total: Long? = null
        var adverts: List<Advert>? = null
        var pagination: Pagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for total fails here, while an absent total fails only
                // after the loop.
                0 -> total = longAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'total' was null at ${reader.path}")
                1 -> adverts = listOfAdvertAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'adverts' was null at ${reader.path}")
                // A null pagination is accepted as is.
                2 -> pagination = nullablePaginationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped by both name and value so that the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"ads":[]} throws because total is missing, while {"total":3,"ads":[]}
        // gives an Adverts with pagination set to null.
        return Adverts(
                total = total ?: throw JsonDataException("Required property 'total' missing at ${reader.path}"),
                adverts = adverts ?: throw JsonDataException("Required property 'adverts' missing at ${reader.path}"),
                pagination = pagination
        )
    }

    override fun toJson(writer: JsonWriter, value: Adverts?) {
        if (value == null) {
            // A null top-level value is rejected here instead of being written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        longAdapter.toJson(writer, value.total)
        writer.name("ads")
        listOfAdvertAdapter.toJson(writer, value.adverts)
        // A null pagination passes through the nullable adapter, so whether the key shows up in
        // the output depends on how the writer handles nulls.
        writer.name("pagination")
        nullablePaginationAdapter.toJson(writer, value.pagination)
        writer.endObject()
    }
}
