/*
 * Converts TravelingCommissionInfoResponse to and from JSON with Moshi. fromJson reads keys in any
 * order, matches them against the options table, and records in a bitmask which of the nine fields
 * appeared. That mask then decides whether the plain constructor or Kotlin's default-argument
 * constructor builds the result. toJson writes all nine keys in a fixed order through the same
 * four delegate adapters. The reflective constructor is looked up once and cached in
 * constructorRef.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TravelingCommissionInfoResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<TravelingCommissionInfoResponse>() {
    /**
     * Key order fixes the index selectName returns, and both the when branches and the mask bits
     * in fromJson depend on it. Reordering the keys alone would map values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount_recommended",
            "amount_subscription", "amount_total", "balance", "commission_percents",
            "is_need_pay", "payment_methods", "is_terms_accepted", "zalrezo_card_pointsback")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            setOf(), "amountRecommended")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            setOf(), "commissionPercents")

    /**
     * Shared by the two non-null Boolean fields; a JSON null read through it is rejected in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
            "isNeedPay")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            setOf(), "paymentMethods")

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TravelingCommissionInfoResponse>? = null

    override fun fromJson(reader: JsonReader): TravelingCommissionInfoResponse {
        var amountRecommended: Long? = null
        var amountSubscription: Long? = null
        var amountTotal: Long? = null
        var balance: Long? = null
        var commissionPercents: Int? = null
        // Starts as false rather than null, so an absent key still passes a non-null value to the
        // primitive boolean parameter of the defaults constructor. That value is ignored there
        // because the mask bit stays set.
        var isNeedPay: Boolean? = false
        var paymentMethods: List<String>? = null
        var isTermsAccepted: Boolean? = false
        var ballBack: Int? = null
        // A set bit means the field was not seen; field index i owns bit 1 shl i, and only the low
        // nine bits matter.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // Index -1 is a key that is not in options, so its name and value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null stores null and still clears the bit, so it overrides
                    // the default; for example, commission_percents: null yields null, not 0.
                    amountRecommended = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x000001.inv()
                }
                1 -> {
                    amountSubscription = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x000002.inv()
                }
                2 -> {
                    amountTotal = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x000004.inv()
                }
                3 -> {
                    balance = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x000008.inv()
                }
                4 -> {
                    commissionPercents = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x000010.inv()
                }
                5 -> {
                    isNeedPay = booleanAdapter.fromJson(reader)
                    // Unlike an absent key, which takes the default, a present key with a null
                    // value fails for non-null fields.
                    if (isNeedPay == null) {
                        throw Util.unexpectedNull("isNeedPay",
                                "is_need_pay", reader)
                    }
                    mask = mask and 0x000020.inv()
                }
                6 -> {
                    paymentMethods = listOfStringAdapter.fromJson(reader)
                    if (paymentMethods == null) {
                        throw Util.unexpectedNull("paymentMethods",
                                "payment_methods", reader)
                    }
                    mask = mask and 0x000040.inv()
                }
                7 -> {
                    isTermsAccepted = booleanAdapter.fromJson(reader)
                    if (isTermsAccepted == null) {
                        throw Util.unexpectedNull("isTermsAccepted",
                                "is_terms_accepted", reader)
                    }
                    mask = mask and 0x000080.inv()
                }
                8 -> {
                    ballBack = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x000100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All nine fields present: use the primary constructor, otherwise the defaults constructor
        return if (mask == 0xfffffe00.toInt()) {
            TravelingCommissionInfoResponse(
                amountRecommended, amountSubscription, amountTotal, balance, commissionPercents,
                isNeedPay!!, paymentMethods!!, isTermsAccepted!!, ballBack
            )
        } else {
            // Types mirror the data class parameters, with primitives for the non-null Booleans,
            // followed by the Int mask and the default-constructor marker.
            val constructor = constructorRef ?: TravelingCommissionInfoResponse::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, Long::class.javaObjectType,
                Long::class.javaObjectType, Long::class.javaObjectType,
                Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
                List::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@TravelingCommissionInfoResponseJsonAdapter.constructorRef = this
            }
            // For {"balance": 5, "is_need_pay": true}, bits 3 and 5 clear, giving 0xffffffd7. The
            // seven bits still set make the other fields take defaults, so paymentMethods becomes
            // an empty list even though null is passed.
            constructor.newInstance(
                amountRecommended, amountSubscription, amountTotal, balance, commissionPercents,
                isNeedPay, paymentMethods, isTermsAccepted, ballBack, mask, null
            )
        }
    }

    /**
     * A null value is refused; callers needing nullable output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TravelingCommissionInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount_recommended")
        nullableLongAdapter.toJson(writer, value.amountRecommended)
        writer.name("amount_subscription")
        nullableLongAdapter.toJson(writer, value.amountSubscription)
        writer.name("amount_total")
        nullableLongAdapter.toJson(writer, value.amountTotal)
        writer.name("balance")
        nullableLongAdapter.toJson(writer, value.balance)
        writer.name("commission_percents")
        nullableIntAdapter.toJson(writer, value.commissionPercents)
        writer.name("is_need_pay")
        booleanAdapter.toJson(writer, value.isNeedPay)
        writer.name("payment_methods")
        listOfStringAdapter.toJson(writer, value.paymentMethods)
        writer.name("is_terms_accepted")
        booleanAdapter.toJson(writer, value.isTermsAccepted)
        writer.name("zalrezo_card_pointsback")
        nullableIntAdapter.toJson(writer, value.ballBack)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TravelingCommissionInfoResponse" + ")"
    }
}
