/*
 * Converts Checkout to and from a JSON object with eight optional keys. fromJson walks the object
 * once, storing each recognised value in a local and clearing that key's bit in a mask. It then
 * builds the Checkout directly when every key appeared. Otherwise it goes through a cached,
 * reflectively found default-argument constructor, so absent keys get their declared defaults.
 * toJson writes the same keys in the same order.
 */
package by.zalrezo.mycards.backend

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Checkout>() {
    /**
     * The index of each name selects the matching when branch below, and branch n clears bit 1 shl
     * n. Reordering this list without changing both breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additional_data", "attempts", "iframe", "order",
            "public_key", "settings", "test", "transaction_type")

    private val nullableAdditionalDataAdapter: JsonAdapter<AdditionalData?> =
        moshi.adapter(AdditionalData::class.java, emptySet(), "additionalData")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "attempts")

    /**
     * This one adapter serves both iframe and test, just as the String adapter serves publicKey
     * and transactionType.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "iframe")

    private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java, emptySet(), "order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "publicKey")

    private val nullableSettingsAdapter: JsonAdapter<Settings?> = moshi.adapter(Settings::class.java, emptySet(),
            "settings")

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
        // Each bit still set marks a property absent from the JSON, to be filled with its default.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    additionalData = nullableAdditionalDataAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it counts as supplied. A
                    // repeated key overwrites the local and clears the same bit again.
                    _mask0 = _mask0 and 0x01.inv()
                }
                1 -> {
                    attempts = nullableIntAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x02.inv()
                }
                2 -> {
                    iframe = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x04.inv()
                }
                3 -> {
                    order = nullableOrderAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x08.inv()
                }
                4 -> {
                    publicKey = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x10.inv()
                }
                5 -> {
                    settings = nullableSettingsAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x20.inv()
                }
                6 -> {
                    test = nullableBooleanAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x40.inv()
                }
                7 -> {
                    transactionType = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x80.inv()
                }
                -1 -> {
                    // Any key not in options is skipped with its value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 is -1 with the low eight bits cleared, meaning every key was present. For
        // example, JSON holding only attempts and test gives -1 and not 0x02 and not 0x40, which
        // is 0xffffffbd. So the else branch runs, and the other six properties take their default
        // of null.
        return if (_mask0 == 0xffffff00.toInt()) {
            Checkout(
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
            // The parameters are the eight property types, then the int mask, then the marker
            // type. This list must match Checkout's constructor exactly, or getDeclaredConstructor
            // throws NoSuchMethodException.
            val localConstructor: Constructor<Checkout> = this.constructorRef ?: Checkout::class.java.getDeclaredConstructor(
                AdditionalData::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Order::class.java,
                String::class.java,
                Settings::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The Int and Boolean locals go in boxed, matching the javaObjectType parameters; the
            // final null fills the marker slot.
            localConstructor.newInstance(
                additionalData,
                attempts,
                iframe,
                order,
                publicKey,
                settings,
                test,
                transactionType,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Checkout?): Unit {
        // Only a null Checkout is rejected; wrapping the adapter with nullSafe() makes it write
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written, whether or not its value is null. A null value is kept or dropped
        // according to the writer's serializeNulls setting.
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

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Checkout").append(')')
    }
}
