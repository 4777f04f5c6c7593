/*
 * Converts Order to and from a JSON object with snake_case keys. fromJson reads each known key
 * through a per-type delegate adapter and clears that key's bit in a mask. When all five keys
 * appeared it calls the Order constructor directly. Otherwise it passes the mask to the Kotlin
 * defaults constructor, looked up once by reflection and kept in constructorRef, so absent keys
 * take Order's declared defaults. toJson writes all five keys in a fixed order through the same
 * delegates.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Order>() {
    /**
     * A name's index here is the value selectName returns, so this order must match the when
     * branches and the mask bit numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "additional_data",
            "amount",
            "currency",
            "description",
            "tracking_id",
        )

    private val nullableAdditionalDataXAdapter: JsonAdapter<AdditionalDataX?> =
        moshi.adapter(
            AdditionalDataX::class.java,
            emptySet(),
            "additionalData",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "amount",
        )

    /**
     * One delegate serves currency, description and tracking_id, since all three are nullable
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currency",
        )

    @Volatile
    private var constructorRef: Constructor<Order>? = null // Lazy initialization of internal constructorRef

    override fun fromJson(reader: JsonReader): Order {
        reader.beginObject()

        var oldOrder0: AdditionalDataX? = null
        var newOrder0: Long? = null
        var order0: String? = null
        var oldOrder1: String? = null
        var newOrder1: String? = null

        // Each property read clears its bit; -32 means all five were present
        var defaultMask0: Int = -1
        // Keys may arrive in any order; a repeated key overwrites the earlier value and clears a
        // bit that is already clear.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    oldOrder0 = this.nullableAdditionalDataXAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 0).inv()
                }
                1 -> {
                    newOrder0 = this.nullableLongAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 1).inv()
                }
                2 -> {
                    order0 = this.nullableStringAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 2).inv()
                }
                3 -> {
                    oldOrder1 = this.nullableStringAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 3).inv()
                }
                4 -> {
                    newOrder1 = this.nullableStringAdapter.fromJson(reader)
                    defaultMask0 = defaultMask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options; its name and whole value,
                    // nested content included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }

        reader.endObject()

        // With all five bits cleared no defaults are needed, so the plain constructor is used and
        // reflection is avoided.
        if (defaultMask0 == -32) {
            return Order(
                additionalData = oldOrder0,
                amount = newOrder0,
                currency = order0,
                description = oldOrder1,
                trackingId = newOrder1,
            )
        }
        // Example: a body with only amount and currency clears bits 1 and 2, giving -1 and not 6,
        // which is -7; set bits 0, 3 and 4 make the constructor use the defaults for
        // additionalData, description and trackingId.
        var cachedOrderConstructor = constructorRef
        if (null == cachedOrderConstructor) {
            cachedOrderConstructor =
                Order::class.java.getDeclaredConstructor(
                    AdditionalDataX::class.java,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        }
        // Arguments follow the declared parameter order, then the mask, then null for the marker
        // parameter; values passed for defaulted slots are ignored.
        return cachedOrderConstructor.newInstance(
            oldOrder0,
            newOrder0,
            order0,
            oldOrder1,
            newOrder1,
            defaultMask0,
            null,
        )
    }

    /**
     * Null properties are handed to the nullable delegates, which write JSON null; the writer
     * drops such members unless its serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: Order?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additional_data")
        this.nullableAdditionalDataXAdapter.toJson(writer, value.additionalData)
        writer.name("amount")
        this.nullableLongAdapter.toJson(writer, value.amount)
        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value.currency)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("tracking_id")
        this.nullableStringAdapter.toJson(writer, value.trackingId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${Order::class.java.simpleName})"
}
