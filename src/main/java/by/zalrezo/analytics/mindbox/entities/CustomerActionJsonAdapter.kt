/*
 * Converts CustomerAction to and from a JSON object with a single customFields key, which is
 * handed to the CustomFields adapter obtained from Moshi. fromJson records in a one-bit mask
 * whether the key appeared, then picks either the direct constructor or a cached defaults
 * constructor.
 */
package by.zalrezo.analytics.mindbox.entities

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CustomerActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customFields")

    private val nullableCustomFieldsAdapter: JsonAdapter<CustomFields?> =
            moshi.adapter(CustomFields::class.java, emptySet(), "customFields")

    @Volatile
    private var constructorRef: Constructor<CustomerAction>? = null

    override fun fromJson(reader: JsonReader): CustomerAction {
        // Bit 0 stays set until customFields is read. A repeated key overwrites the value, and
        // unknown keys are skipped along with their values.
        var mask0 = -1
        reader.beginObject()
        var customFields: CustomFields? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customFields = nullableCustomFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present. -1 means it was absent, so the defaults constructor fills
        // customFields with its default null.
        if (mask0 == -2) {
            return CustomerAction(
                    customFields = customFields
            )
        } else {
            // Looked up once and then stored. The signature needs the int mask and marker
            // parameters after the real argument.
            val localConstructor: Constructor<CustomerAction> = this.constructorRef ?:
                CustomerAction::class.java.getDeclaredConstructor(CustomFields::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(customFields, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CustomerAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customFields")
        nullableCustomFieldsAdapter.toJson(writer, value.customFields)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length of the resulting string.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CustomerAction").append(')')
    }
}
