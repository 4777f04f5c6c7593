/*
 * Converts PaidCabinetCompanyPacketResponse to and from a JSON object with Moshi. fromJson reads
 * the keys in any order and matches each one against the options table. It decodes each value with
 * the adapter for its type and clears that key's bit in a mask. At the end it builds the object
 * with the plain constructor when all eight keys arrived, or else through a reflected defaults
 * constructor that is looked up once and cached. toJson writes all eight keys back in a fixed
 * order.
 */
package by.zalrezo.paidcabinet.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class PaidCabinetCompanyPacketResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaidCabinetCompanyPacketResponse>() {
    /**
     * selectName returns a key's index in this list, and the when branches in fromJson and their
     * mask bits (1 shl index) follow the same order, so adding or moving a key means updating all
     * three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "name", "created_at",
            "expired_at", "total_price", "payment_code", "status", "category")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "count")

    /**
     * One adapter per value type is shared by every property of that type; this one serves name,
     * total_price and status, and the name argument is only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAtTime")

    /**
     * Kept apart from stringAdapter because payment_code may hold JSON null, which this adapter
     * returns instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "orderNumber")

    private val paidCabinetCategoryAdapter: JsonAdapter<PaidCabinetCategory> =
            moshi.adapter(PaidCabinetCategory::class.java, emptySet(), "category")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; concurrent first
     * calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<PaidCabinetCompanyPacketResponse>? = null

    /**
     * The capacity of 54 is the exact length: 21 characters of prefix, 32 of the class name and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("PaidCabinetCompanyPacketResponse").append(')') }

    public override fun fromJson(reader: JsonReader): PaidCabinetCompanyPacketResponse {
        // Starts at 0 rather than null because the reflected constructor takes a primitive int,
        // and newInstance cannot unbox null when count is absent; the value is then ignored
        // because bit 0 stays set.
        var count: Int? = 0
        var name: String? = null
        var createdAtTime: ZonedDateTime? = null
        var expiredAtTime: ZonedDateTime? = null
        var price: String? = null
        var orderNumber: String? = null
        var status: String? = null
        var category: PaidCabinetCategory? = null
        // A set bit marks a property that was absent and keeps its constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, since its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-null property throws through Util.unexpectedNull,
                    // which names the Kotlin property, the JSON key and the reader's path.
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                            "count", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    createdAtTime = zonedDateTimeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("createdAtTime", "created_at", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    expiredAtTime = zonedDateTimeAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("expiredAtTime", "expired_at", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                            "total_price", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // Null is accepted here and the bit is still cleared, so an explicit null is
                    // passed through while a missing key leaves the constructor default in place.
                    orderNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    category = paidCabinetCategoryAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("category", "category", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the eight low bits of -1 leaves 0xFFFFFF00, which is -256. If only payment_code
        // is missing, bit 0x20 stays set, mask0 is -224 and the reflected path runs instead.
        if (mask0 == -256) {
            // Every property was present, so no defaults are needed.
            return PaidCabinetCompanyPacketResponse(
                count = count as Int,
                name = name as String,
                createdAtTime = createdAtTime as ZonedDateTime,
                expiredAtTime = expiredAtTime as ZonedDateTime,
                price = price as String,
                orderNumber = orderNumber,
                status = status as String,
                category = category as PaidCabinetCategory
            )
        }
        // Kotlin's synthetic defaults constructor takes the eight values, then the int mask and a
        // marker; for each set bit it ignores the passed value and uses the declared default.
        val localConstructor: Constructor<PaidCabinetCompanyPacketResponse> = this.constructorRef
                ?: PaidCabinetCompanyPacketResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, ZonedDateTime::class.java,
                    ZonedDateTime::class.java, String::class.java, String::class.java, String::class.java,
                    PaidCabinetCategory::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            count,
            name,
            createdAtTime,
            expiredAtTime,
            price,
            orderNumber,
            status,
            category,
            mask0,
            null
        )
    }

    /**
     * Writes every key, including payment_code when orderNumber is null; whether that null is
     * actually emitted depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: PaidCabinetCompanyPacketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("created_at")
        zonedDateTimeAdapter.toJson(writer, value_.createdAtTime)
        writer.name("expired_at")
        zonedDateTimeAdapter.toJson(writer, value_.expiredAtTime)
        writer.name("total_price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("payment_code")
        nullableStringAdapter.toJson(writer, value_.orderNumber)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("category")
        paidCabinetCategoryAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}
