/*
 * Moshi adapter for VasPromosResponse that hands both the info and welcome values to a single
 * VasPromo adapter taken from the Moshi instance. Reading collects the two optional values and
 * builds the object directly, with missing keys left null, so no mask or reflective constructor is
 * needed. Writing emits both keys in order.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VasPromosResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VasPromosResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "info",
        "welcome",
    )

    /**
     * A single adapter serves both keys because both values have the VasPromo type.
     */
    private val nullableVasPromoAdapter: JsonAdapter<VasPromo?> =
        moshi.adapter<VasPromo?>(
            VasPromo::class.java,
            emptySet(),
            "info",
        )

    override fun fromJson(reader: JsonReader): VasPromosResponse {
        var info: VasPromo? = null
        var welcome: VasPromo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> info = nullableVasPromoAdapter.fromJson(reader)
                1 -> welcome = nullableVasPromoAdapter.fromJson(reader)
                -1 -> {
                    // Keys other than info and welcome are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VasPromosResponse(
            info = info,
            welcome = welcome,
        )
    }

    override fun toJson(writer: JsonWriter, value: VasPromosResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        nullableVasPromoAdapter.toJson(writer, value.info)
        writer.name("welcome")
        nullableVasPromoAdapter.toJson(writer, value.welcome)
        writer.endObject()
    }

    /**
     * Capacity 39 matches the length of GeneratedJsonAdapter(VasPromosResponse).
     */
    override fun toString(): String =
        buildString(capacity = 39) {
            append("GeneratedJsonAdapter(").append("VasPromosResponse").append(')')
        }
}
