/*
 * Reads and writes the ads list response as a JSON object, where status may be null and total,
 * numperpage and ads must be non-null. fromJson matches each key against options and keeps the
 * values in locals. It also records in an int bitmask which defaultable parameters arrived, then
 * calls either the plain constructor or a defaults constructor found by reflection. toJson writes
 * the same four keys in a fixed order. The three delegate adapters come from the Moshi instance
 * passed in and serve both directions.
 */
package by.zalrezo.newdesign.myads.internal.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class MyAdsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyAdsResponse>() {
    /**
     * selectName returns the position of the key in this list, so this order must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "status",
            "total",
            "numperpage",
            "ads",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * This adapter serves both total and numperpage, and a JSON null for either is rejected rather
     * than stored.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "total")

    private val listOfMyAdAdapter: JsonAdapter<List<MyAd>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MyAd::class.java),
                    emptySet(), "ads")

    /**
     * The constructor is cached after the first reflective lookup, and Volatile makes the write
     * visible to other threads; two threads racing here at worst both do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MyAdsResponse>? = null

    override fun fromJson(reader: JsonReader): MyAdsResponse {
        var status: String? = null
        var total: String? = null
        var numberPerPage: String? = null
        var ads: List<MyAd>? = null
        // All bits start set. Bit 0 is cleared when status is seen and bit 3 when ads is seen, and
        // the defaults constructor treats still-set bits as parameters to fill with defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // status is passed through instead of being replaced by a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                2 -> numberPerPage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numperpage", "numperpage", reader)
                3 -> {
                    ads = listOfMyAdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ads", "ads", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff6 is -1 with bits 0 and 3 cleared, meaning both status and ads were present. If
        // only ads came, the mask stays 0xfffffff7 and the reflective path runs.
        return if (mask0 == 0xfffffff6.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MyAdsResponse(
                    status,
                    total ?: throw Util.missingProperty("total", "total", reader),
                    numberPerPage ?: throw Util.missingProperty("numperpage", "numperpage", reader),
                    ads as List<MyAd>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<MyAdsResponse> = this.constructorRef
                    ?: MyAdsResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask is passed as it is, and the trailing null fills the marker parameter of the
            // signature looked up above.
            localConstructor.newInstance(
                    status,
                    total ?: throw Util.missingProperty("total", "total", reader),
                    numberPerPage ?: throw Util.missingProperty("numperpage", "numperpage", reader),
                    ads,
                    mask0,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MyAdsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("total")
        stringAdapter.toJson(writer, value.total)
        writer.name("numperpage")
        stringAdapter.toJson(writer, value.numperpage)
        writer.name("ads")
        listOfMyAdAdapter.toJson(writer, value.ads)
        writer.endObject()
    }

    /**
     * The capacity of 35 is exactly the length of the result: 21 for the prefix, 13 for the class
     * name and 1 for the bracket.
     */
    override fun toString(): String =
            StringBuilder(35).apply {
                append("GeneratedJsonAdapter(").append("MyAdsResponse").append(')')
            }.toString()
}
