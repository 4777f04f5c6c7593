/*
 * Reads a JSON object with keys "c", "i" and "p" into a GeoAdvert, filling a recycled object from
 * a ring pool instead of allocating one per item. Coordinates, account id and price are each read
 * through a delegated adapter. Once the object ends, the pool is used only if all four values were
 * found; otherwise the result is null. The pool lives in the companion object, so every adapter
 * instance draws from the same ring. A returned object is overwritten once the ring wraps back to
 * its slot, so callers must use or copy it before then.
 */
package by.zalrezo.search.moshi.adapters

import by.zalrezo.search.backend.entity.Price
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import geo.GeoAdvert
import pricing.PriceAdapter

internal class GeoAdvertAdapter(moshi: Moshi) : JsonAdapter<GeoAdvert>() {

    companion object {
        private val pool = GeoAdvertPool()
    }

    /**
     * Indices 0, 1 and 2 of these names are the branches of the when in fromJson, so their order
     * here must match.
     */
    private val keys = JsonReader.Options.of("c", "i", "p")

    private val longAdapter = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "i"
    ).nullSafe()

    private val coordinatesAdapter = moshi.adapter<List<Double>>(
        Types.newParameterizedType(
            MutableList::class.java,
            Double::class.javaObjectType
        ),
        emptySet(),
        "c"
    ).nullSafe()

    /**
     * Handed BYN as its default currency.
     */
    private val currencyAdapter = PriceAdapter(
        moshi = moshi,
        default = Price.Currency.BYN
    )

    @ToJson
    override fun toJson(writer: JsonWriter, value: GeoAdvert?) = Unit

    @FromJson
    override fun fromJson(reader: JsonReader): GeoAdvert? {
        var lat: Double? = null
        var lon: Double? = null
        var accountId: Long? = null
        var price: Price? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(keys)) {
                0 -> {
                    val list = coordinatesAdapter.fromJson(reader)
                    // Lists of any other length are ignored, which leaves lat and lon null and
                    // makes the whole result null.
                    if (list != null && list.size == 2) {
                        // The list is ordered longitude first: [27.56, 53.9] gives lon 27.56 and
                        // lat 53.9.
                        lat = list[1]
                        lon = list[0]
                    }
                }

                1 -> accountId = longAdapter.fromJson(reader)

                2 -> price = currencyAdapter.fromJson(reader)

                else -> reader.skipValue()
            }
        }
        reader.endObject()

        var coordinates: GeoAdvert? = null

        // All four fields are required, and a missing one yields null without taking a pool slot.
        if (lat != null && lon != null && accountId != null && price != null) {
            coordinates = pool.next()
            with(coordinates) {
                this.accountId = accountId
                this.lat = lat
                this.lon = lon
                this.price = price
            }
        }

        return coordinates
    }

    // Hands out preallocated instances in a ring instead of creating one per parsed item.
    private class GeoAdvertPool {
        /**
         * Placeholder values only; every field is overwritten when next() hands the object out.
         */
        private val items = buildList(4100) {
            for (i in 0 until 4100) {
                this += GeoAdvert(
                    lat = 1.0,
                    lon = 1.0,
                    price = null,
                    accountId = 1L
                )
            }
        }
        private val capacity: Int = items.size
        private var cursor: Int = 0

        fun next(): GeoAdvert {
            // Moves the cursor back to the start, so earlier objects are handed out again.
            if (cursor == capacity - 1) {
                cursor = 0
            }
            return items[cursor++]
        }
    }
}
