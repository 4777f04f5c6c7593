/*
 * Converts MetroStation to and from JSON objects with Moshi. fromJson matches keys against options
 * by index, stores each value in a local and clears one bit of mask0 per key seen. When every bit
 * is cleared, it calls the primary constructor. Otherwise it calls the Kotlin defaults
 * constructor, which is cached in constructorRef and uses the mask to pick which properties get
 * defaults. toJson writes the six properties back in a fixed order through the same three shared
 * value adapters.
 */
package by.zalrezo.mapapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetroStationJsonAdapter(moshi: Moshi) : JsonAdapter<MetroStation>() {
    /**
     * Position in this list is the value selectName returns, so the order must match the branches
     * in fromJson; a new key needs a new branch and a new mask bit.
     */
    private val options = JsonReader.Options.of(
        "label_ru",
        "label_by",
        "id",
        "point",
        "lane",
        "bounded_by"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "labelRu")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val listOfDoubleAdapter = moshi.adapter<List<Double>>(
        Types.newParameterizedType(
            List::class.java,
            Double::class.javaObjectType
        ), emptySet(), "point"
    )

    /**
     * Caches the defaults constructor. It is volatile so that a value set by one thread is seen by
     * others; a race on first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MetroStation>? = null

    override fun fromJson(reader: JsonReader): MetroStation {
        var labelRu: String? = null
        var labelBy: String? = null
        var id: Int? = null
        var point: List<Double>? = null
        var lane: Int? = null
        var boundedBy: List<Double>? = null
        // Starts with all 32 bits set. Bit i stands for key i in options and is cleared when that
        // key is read, so a bit still set means the property gets its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested objects included, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    labelRu = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    labelBy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit JSON null for point throws rather than falling back to the empty
                    // default, while null for the nullable fields is stored as given.
                    point = listOfDoubleAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("point", "point", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    lane = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    boundedBy = listOfDoubleAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("boundedBy", "bounded_by", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present: call the primary constructor, otherwise let the defaults fill the gaps
        return if (mask0 == 0xffffffc0.toInt()) {
            // point and boundedBy cannot be null here because their bits are cleared only after a
            // non-null read.
            MetroStation(
                labelRu = labelRu,
                labelBy = labelBy,
                id = id,
                point = point!!,
                lane = lane,
                boundedBy = boundedBy!!
            )
        } else {
            // Example: an object with only id and point leaves mask0 at 0xfffffff3. Bits 0, 1, 4
            // and 5 are still set, so labelRu, labelBy, lane and boundedBy get their defaults.
            val localConstructor: Constructor<MetroStation> =
                this.constructorRef ?: MetroStation::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    Int::class.javaObjectType,
                    List::class.java, Int::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                labelRu,
                labelBy,
                id,
                point,
                lane,
                boundedBy,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MetroStation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label_ru")
        nullableStringAdapter.toJson(writer, value_.labelRu)
        writer.name("label_by")
        nullableStringAdapter.toJson(writer, value_.labelBy)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("point")
        listOfDoubleAdapter.toJson(writer, value_.point)
        writer.name("lane")
        nullableIntAdapter.toJson(writer, value_.lane)
        writer.name("bounded_by")
        listOfDoubleAdapter.toJson(writer, value_.boundedBy)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"MetroStation"})"
    }
}
