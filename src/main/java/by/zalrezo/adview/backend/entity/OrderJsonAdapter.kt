/*
 * Reads and writes Order JSON, keeping Order's default values for "status" or "items" when the
 * input leaves either out. fromJson records in a bit mask which keys appeared. When both did, it
 * calls the normal constructor. Otherwise it looks up the Kotlin default-argument constructor
 * once, caches it, and passes it the mask so that absent fields get their defaults.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "items"
    )

    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "status"
    )
    private val listOfOrderDayAdapter = moshi.adapter<List<OrderDay>>(
        Types.newParameterizedType(List::class.java, OrderDay::class.java),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): Order {
        var status: String? = null
        var items: List<OrderDay>? = null
        // A bit stays set for each property missing from the JSON, so its default value is used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // status may be JSON null, and the bit is cleared even then, so an explicit
                    // null stays null rather than counting as missing.
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // items must not be JSON null, although the key itself may be absent.
                    items = listOfOrderDayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 and 1 from -1 gives -4, so this branch means both keys were seen. For
        // example, when only "status" is present, the mask is left at -2, and items takes its
        // default emptyList() through the reflective path below.
        if (mask0 == -4) {
            return Order(
                status = status,
                items = items as List<OrderDay>
            )
        }
        val localConstructor = this.constructorRef ?: Order::class.java.getDeclaredConstructor(
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null is passed for the marker parameter of that constructor, and the mask
        // tells it which arguments to replace with defaults.
        return localConstructor.newInstance(status, items, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Order?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("items")
        listOfOrderDayAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Order)".length.let {
        StringBuilder(/* capacity = */ it).apply {
            append("GeneratedJsonAdapter(")
            append("Order")
            append(')')
        }
    }.toString()
}
