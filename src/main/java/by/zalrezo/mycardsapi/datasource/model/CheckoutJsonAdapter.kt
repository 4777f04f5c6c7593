/*
 * Converts between JSON objects and Checkout values with Moshi. fromJson reads each known key
 * through a delegate adapter built once in the constructor, and records in a bit mask which keys
 * appeared. When all eight keys appeared it calls the public constructor. Otherwise it calls the
 * Kotlin synthetic defaults constructor, found by reflection and cached, so absent keys get
 * Checkout's declared defaults. toJson writes all eight keys in a fixed order.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
@Suppress("DEPRECATION", "nullability", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "SpellCheckingInspection", "LocalVariableName", "RemoveExplicitTypeArguments", "PrivatePropertyName",
    "unused", "ObjectLiteralToLambda", "UnnecessaryOptInAnnotation", "RedundantExplicitType", "MagicNumber",
    "RedundantSuppression")
public class CheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<Checkout>() {
    /**
     * selectName returns the index of a name in this list, or -1 for any other name, so the order
     * here must match both the when branches and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additional_data", "attempts", "iframe",
            "order", "public_key", "settings", "test", "transaction_type")

    private val nullableAdditionalDataAdapter: JsonAdapter<AdditionalData?> =
            moshi.adapter(AdditionalData::class.java, emptySet(), "additionalData")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "attempts")

    /**
     * Shared by iframe and test, as the String adapter below is shared by publicKey and
     * transactionType; the name passed here is only the first property that uses it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "iframe")

    private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java, emptySet(), "order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "publicKey")

    private val nullableSettingsAdapter: JsonAdapter<Settings?> = moshi.adapter(Settings::class.java,
            emptySet(), "settings")

    @Volatile
    private var constructorRef: Constructor<Checkout>? = null

    /**
     * The capacity of 30 is the exact length of "GeneratedJsonAdapter(Checkout)": 21 + 8 + 1
     * characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Checkout").append(')')
    }

    override fun fromJson(reader: JsonReader): Checkout {
        var additionalData: AdditionalData? = null
        var attempts: Int? = null
        var iframe: Boolean? = null
        var order: Order? = null
        var publicKey: String? = null
        var settings: Settings? = null
        var test: Boolean? = null
        var transactionType: String? = null
        // Starts with all 32 bits set; bit i is cleared when key i is read, and a set bit tells
        // the defaults constructor to use the parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    additionalData = nullableAdditionalDataAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so null is passed rather than the
                    // default; a duplicate key overwrites the value and leaves the bit cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    attempts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    iframe = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    order = nullableOrderAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    publicKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    settings = nullableSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    test = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    transactionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low eight bits stand for parameters, so 0xffffff00 means every key was read;
        // one missing key, e.g. "order" (bit 3), leaves 0xffffff08.
        if (mask0 == 0xffffff00.toInt()) {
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
                String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The parameter types must match the synthetic signature exactly: the eight
                    // property types, boxed for nullable Int and Boolean, then the Int mask and
                    // the marker type; any mismatch throws NoSuchMethodException.
                    this.constructorRef = it
                }
            // Example: with only "attempts" and "order" present, bits 1 and 3 are cleared, giving
            // 0xfffffff5, so the other six parameters take their defaults; the trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                    additionalData,
                    attempts,
                    iframe,
                    order,
                    publicKey,
                    settings,
                    test,
                    transactionType,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null Checkout is rejected here, so callers that may pass null must use nullSafe() on this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Checkout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each null property is handed to the writer as a null value; whether its name then
        // appears in the output depends on the writer's serializeNulls setting.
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
}
