/*
 * Converts Customer to and from a JSON object with four keys. Nested values go to adapters for
 * CustomFields, Ids, String and List<Subscription>, which are fetched from Moshi once per adapter
 * instance. fromJson accepts keys in any order and tracks which ones are present in a bit mask,
 * which picks the direct constructor or a cached reflective defaults constructor. toJson always
 * emits all four names in a fixed order.
 */
package by.zalrezo.analytics.mindbox.entities

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CustomerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Customer>() {
    /**
     * selectName indices 0 to 3 follow this order, and the when branches in fromJson must match
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customFields", "ids",
            "email", "subscriptions")

    private val nullableCustomFieldsAdapter: JsonAdapter<CustomFields?> = moshi.adapter(CustomFields::class.java,
            emptySet(), "customFields")

    private val nullableIdsAdapter: JsonAdapter<Ids?> = moshi.adapter(Ids::class.java, emptySet(), "ids")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * The parameterized List<Subscription> type lets Moshi resolve an adapter for the element type
     * rather than for a raw List.
     */
    private val nullableListOfSubscriptionAdapter: JsonAdapter<List<Subscription>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Subscription::class.java), emptySet(),
                    "subscriptions")

    @Volatile
    private var constructorRef: Constructor<Customer>? = null

    override fun fromJson(reader: JsonReader): Customer {
        // Each key read clears one bit: customFields clears bit 0, ids bit 1, email bit 2 and
        // subscriptions bit 3.
        var mask0 = -1
        reader.beginObject()
        var customFields: CustomFields? = null
        var ids: Ids? = null
        var email: String? = null
        var subscriptions: List<Subscription>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customFields = nullableCustomFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    ids = nullableIdsAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    subscriptions = nullableListOfSubscriptionAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means all four low bits are cleared. With only ids and email present the mask is -1
        // & -3 & -5 = -7, so bits 0 and 3 stay set and customFields and subscriptions get their
        // defaults.
        if (mask0 == -16) {
            return Customer(
                    customFields = customFields,
                    ids = ids,
                    email = email,
                    subscriptions = subscriptions
            )
        } else {
            // The parameter types mirror the four properties, plus the int mask and the marker.
            // The result is cached in constructorRef.
            val localConstructor: Constructor<Customer> = this.constructorRef ?:
                Customer::class.java.getDeclaredConstructor(CustomFields::class.java, Ids::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(customFields, ids, email, subscriptions, mask0, null)
        }
    }

    /**
     * Null properties are still passed to their adapters. Whether they appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Customer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customFields")
        nullableCustomFieldsAdapter.toJson(writer, value.customFields)
        writer.name("ids")
        nullableIdsAdapter.toJson(writer, value.ids)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("subscriptions")
        nullableListOfSubscriptionAdapter.toJson(writer, value.subscriptions)
        writer.endObject()
    }

    /**
     * The capacity of 30 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Customer").append(')')
    }
}
