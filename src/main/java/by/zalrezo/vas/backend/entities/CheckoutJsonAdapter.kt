/*
 * Reads and writes Checkout objects as JSON through Moshi, mapping eight snake_case keys onto
 * Checkout's properties with per-type adapters built once from the given Moshi. fromJson gathers
 * values into locals and clears one mask bit for each key it recognises. If all eight bits are
 * cleared it calls the constructor directly. Otherwise it calls Kotlin's defaults constructor by
 * reflection, which it caches in constructorRef. toJson writes all eight keys in the same order as
 * the options list.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class CheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<Checkout>() {
    /**
     * The indexes 0–7 that selectName returns follow this order and choose both the branch and the
     * mask bit in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additional_data", "attempts",
            "iframe", "order", "public_key", "settings", "test", "transaction_type")

    private val nullableAdditionalDataAdapter: JsonAdapter<AdditionalData?> =
            moshi.adapter(AdditionalData::class.java, emptySet(), "additionalData")

    /**
     * Int and Boolean use the boxed javaObjectType, so a JSON null becomes a null value instead of
     * an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "attempts")

    /**
     * iframe and test share this adapter, and publicKey and transactionType share
     * nullableStringAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "iframe")

    private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java, emptySet(),
            "order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "publicKey")

    private val nullableSettingsAdapter: JsonAdapter<Settings?> = moshi.adapter(Settings::class.java,
            emptySet(), "settings")

    @Volatile
    private var constructorRef: Constructor<Checkout>? = null

    override fun fromJson(reader: JsonReader): Checkout {
        var additionalData: AdditionalData? = null
        var attempts: Int? = null
        var iframe: Boolean? = null
        var order: Order? = null
        var publicKey: String? = null
        var settings: Settings? = null
        var test: Boolean? = null
        var transactionType: String? = null
        // Bit n is cleared when the key at options index n is read; no key is required and JSON
        // nulls are kept as null, so nothing here raises an error.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    additionalData = nullableAdditionalDataAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    attempts = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    iframe = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    order = nullableOrderAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    publicKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    settings = nullableSettingsAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    test = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    transactionType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0–7 are all cleared, so every key appeared at least once; a
        // repeated key keeps its last value.
        if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Checkout(
                    additionalData = additionalData,
                    attempts = attempts,
                    iframe = iframe,
                    order = order,
                    publicKey = publicKey,
                    settings = settings,
                    test = test,
                    transactionType = transactionType
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Checkout> = this.constructorRef ?:
                    Checkout::class.java.getDeclaredConstructor(AdditionalData::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, Order::class.java,
                    String::class.java, Settings::class.java, Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // The parameter types mirror Checkout's constructor in order, followed by
                        // the Int mask and the marker type, so this list must change whenever
                        // Checkout's properties do.
                        this.constructorRef = it }
            // Example: {"order":{},"test":true} leaves mask 0xffffffb7, so bits 0, 1, 2, 4, 5 and
            // 7 stay set and those six parameters take Checkout's null defaults, matching the
            // nulls passed here; the final null fills the marker parameter.
            return localConstructor.newInstance(
                    additionalData,
                    attempts,
                    iframe,
                    order,
                    publicKey,
                    settings,
                    test,
                    transactionType,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Checkout?) {
        // Null is rejected; wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null, so the output's shape does not depend
        // on which keys were present when the value was read.
        writer.beginObject()
        writer.name("additional_data")
        nullableAdditionalDataAdapter.toJson(writer, value_.additionalData)
        writer.name("attempts")
        nullableIntAdapter.toJson(writer, value_.attempts)
        writer.name("iframe")
        nullableBooleanAdapter.toJson(writer, value_.iframe)
        writer.name("order")
        nullableOrderAdapter.toJson(writer, value_.order)
        writer.name("public_key")
        nullableStringAdapter.toJson(writer, value_.publicKey)
        writer.name("settings")
        nullableSettingsAdapter.toJson(writer, value_.settings)
        writer.name("test")
        nullableBooleanAdapter.toJson(writer, value_.test)
        writer.name("transaction_type")
        nullableStringAdapter.toJson(writer, value_.transactionType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Checkout)"
    }
}
