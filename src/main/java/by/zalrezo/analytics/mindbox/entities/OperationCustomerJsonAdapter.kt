/*
 * Converts OperationCustomer to and from a JSON object with one "ids" key, passing the nested
 * value to the Ids adapter obtained from Moshi. Reading walks the object's keys and records which
 * were present in a bit mask. It then builds the instance either directly or through Kotlin's
 * synthetic default-argument constructor, which it finds by reflection and caches.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OperationCustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OperationCustomer>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("ids")

    private val nullableIdsAdapter: JsonAdapter<Ids?> =
            moshi.adapter(Ids::class.java, emptySet(), "ids")

    @Volatile
    private var constructorRef: Constructor<OperationCustomer>? = null

    /**
     * Unknown keys are skipped together with their values, and a repeated "ids" key keeps the last
     * value read.
     */
    override fun fromJson(reader: JsonReader): OperationCustomer {
        var ids: Ids? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ids = nullableIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A cleared bit in mask0 marks a property that was present in the JSON
        return if (mask0 == 0x1.inv()) {
            OperationCustomer(ids)
        } else {
            // Falls back to the (Ids, Int, marker) constructor, in which a set mask bit tells
            // Kotlin to use the default value. An absent "ids" leaves bit 0 set, so the property
            // becomes null.
            val localConstructor = this.constructorRef ?:
                    OperationCustomer::class.java.getDeclaredConstructor(
                        Ids::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
            localConstructor.newInstance(
                ids,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OperationCustomer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        nullableIdsAdapter.toJson(writer, value_.ids)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length of the built string.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OperationCustomer")
                .append(')')
    }
}
