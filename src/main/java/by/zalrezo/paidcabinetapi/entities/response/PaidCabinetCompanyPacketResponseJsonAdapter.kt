/*
 * Converts PaidCabinetCompanyPacketResponse to and from JSON with Moshi's streaming reader and
 * writer. The constructor resolves one delegate adapter per property type from the supplied Moshi,
 * and fromJson and toJson route every field through those delegates. Reading matches keys against
 * a fixed option list and collects each value into a nullable local. It then builds the object,
 * using the same defaults as the data class for keys that never appeared. Writing emits all eight
 * keys in one fixed order.
 */
package by.zalrezo.paidcabinetapi.entities.response

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

/**
 * The given Moshi must be able to supply adapters for LocalizedValue, ZonedDateTime and
 * PaidCabinetCategory, because all delegates are looked up here at construction.
 */
class PaidCabinetCompanyPacketResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaidCabinetCompanyPacketResponse>() {
    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson, from count as 0 to category as 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "name",
            "created_at", "expired_at", "total_price", "payment_code", "status", "category")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "count")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
            moshi.adapter<LocalizedValue>(LocalizedValue::class.java, emptySet(), "name")

    /**
     * Shared by both created_at and expired_at.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "createdAtTime")

    /**
     * Shared by both total_price and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "price")

    /**
     * Used only for payment_code, the one field whose JSON null is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "orderNumber")

    private val paidCabinetCategoryAdapter: JsonAdapter<PaidCabinetCategory> =
            moshi.adapter<PaidCabinetCategory>(PaidCabinetCategory::class.java, emptySet(),
            "category")

    /**
     * Returns GeneratedJsonAdapter(PaidCabinetCompanyPacketResponse); 54 is only the builder's
     * initial capacity.
     */
    override fun toString(): String {
        val i = 54
        val sb = StringBuilder(i)
        val sb2 = sb.append("GeneratedJsonAdapter(")
        val simpleName = "PaidCabinetCompanyPacketResponse"
        sb2.append(simpleName).append(')')
        val mString = sb.toString()
        return mString
    }

    override fun fromJson(reader: JsonReader): PaidCabinetCompanyPacketResponse {
        // A null local means the key has not been seen yet, and a repeated key overwrites the
        // earlier value.
        var intResult: Int? = null
        var localizedValueResult: LocalizedValue? = null
        var zonedDateTimeResult: ZonedDateTime? = null
        var zonedDateTimeResult1: ZonedDateTime? = null
        var stringResult: String? = null
        var nullableStringResult: String? = null
        var stringResult1: String? = null
        var paidCabinetCategoryResult: PaidCabinetCategory? = null
        reader.beginObject()
        do {
            val hasNext = reader.hasNext()
            if (!hasNext) {
                break
            }
            val i = reader.selectName(options)
            val index4 = -1
            when(i) {
                // An index of -1 means the key is not in options, so its name and value are
                // skipped and parsing continues.
                index4 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            0 -> {
                // A JSON null for a non-null property throws through Util.unexpectedNull, which
                // names both the Kotlin property and the JSON key. This differs from an absent
                // key, which gets a default instead.
                intResult = intAdapter.fromJson(reader)
                if (intResult == null) {
                    val u = Util.unexpectedNull("count", "count", reader)
                    throw u
                }
            }
            1 -> {
                localizedValueResult = localizedValueAdapter.fromJson(reader)
                if (localizedValueResult == null) {
                    val u = Util.unexpectedNull("name", "name", reader)
                    throw u
                }
            }
            2 -> {
                zonedDateTimeResult = zonedDateTimeAdapter.fromJson(reader)
                if (zonedDateTimeResult == null) {
                    val u = Util.unexpectedNull("createdAtTime", "created_at", reader)
                    throw u
                }
            }
            3 -> {
                zonedDateTimeResult1 = zonedDateTimeAdapter.fromJson(reader)
                if (zonedDateTimeResult1 == null) {
                    val u = Util.unexpectedNull("expiredAtTime", "expired_at", reader)
                    throw u
                }
            }
            4 -> {
                stringResult = stringAdapter.fromJson(reader)
                if (stringResult == null) {
                    val u = Util.unexpectedNull("price", "total_price", reader)
                    throw u
                }
            }
            5 ->         {
                // There is no null check here, so an explicit null and an absent key both leave
                // orderNumber null.
                nullableStringResult = nullableStringAdapter.fromJson(reader)
            }
            6 -> {
                stringResult1 = stringAdapter.fromJson(reader)
                if (stringResult1 == null) {
                    val u = Util.unexpectedNull("status", "status", reader)
                    throw u
                }
            }
            7 -> {
                paidCabinetCategoryResult = paidCabinetCategoryAdapter.fromJson(reader)
                if (paidCabinetCategoryResult == null) {
                    val u = Util.unexpectedNull("category", "category", reader)
                    throw u
                }
                }
            }
        } while (true)
        reader.endObject()
        // Absent keys fall back to the same defaults as the data class. For example, {"count":3}
        // yields count 3, an empty name and price, status pending, a new PaidCabinetCategory, and
        // both dates set to now, with each now call taken separately.
        val localResult = PaidCabinetCompanyPacketResponse(
            count = if(intResult != null) intResult else 0,
            name = if (localizedValueResult != null) localizedValueResult else LocalizedValue("", ""),
            createdAtTime = if(zonedDateTimeResult !=null) zonedDateTimeResult else ZonedDateTime.now(),
            expiredAtTime = if (zonedDateTimeResult1 != null) zonedDateTimeResult1 else ZonedDateTime.now(),
            price = if (stringResult != null) stringResult else "",
            orderNumber = nullableStringResult,
            status = if (stringResult1 != null) stringResult1 else "pending",
            category = if(paidCabinetCategoryResult != null) paidCabinetCategoryResult else PaidCabinetCategory()
        )
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: PaidCabinetCompanyPacketResponse?)
    {
        // A null value is refused rather than written as JSON null, so callers that need null
        // output must wrap this adapter with nullSafe.
        if (value_ == null) {
            val npe = NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            throw npe
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("name")
        localizedValueAdapter.toJson(writer, value_.name)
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
