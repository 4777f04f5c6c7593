/*
 * Reads and writes AppSubscriptionEvent JSON with Moshi, passing the customer and installation
 * values to adapters obtained once from the supplied Moshi instance. Reading tracks the keys it
 * has seen in a bitmask, skips unknown keys together with their values, and then picks a direct or
 * reflective constructor based on that mask. Writing emits both keys in fixed order, including
 * null values.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppSubscriptionEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppSubscriptionEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customer",
      "mobileApplicationInstallation")

  private val nullableCustomerAdapter: JsonAdapter<Customer?> = moshi.adapter(Customer::class.java,
      emptySet(), "customer")

  private val nullableMobileApplicationInstallationAdapter: JsonAdapter<MobileApplicationInstallation?> =
      moshi.adapter(MobileApplicationInstallation::class.java, emptySet(),
      "mobileApplicationInstallation")

  @Volatile
  private var constructorRef: Constructor<AppSubscriptionEvent>? = null

  override fun fromJson(reader: JsonReader): AppSubscriptionEvent {
    var customer: Customer? = null
    var mobileApplicationInstallation: MobileApplicationInstallation? = null
    // Starts with all bits set; customer clears bit 0 and mobileApplicationInstallation clears bit
    // 1, and a key that never appears leaves its bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          customer = nullableCustomerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          mobileApplicationInstallation =
              nullableMobileApplicationInstallationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only customer ends at 0xfffffffe, not 0xfffffffc, so construction
    // falls through to the default-argument constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return AppSubscriptionEvent(customer, mobileApplicationInstallation)
    }
    // That constructor takes both fields, an Int mask and a marker type; it is found once and then
    // reused from the volatile field.
    var localConstructor: Constructor<AppSubscriptionEvent>? = this.constructorRef
    if (localConstructor == null) {
      localConstructor = AppSubscriptionEvent::class.java.getDeclaredConstructor(
          Customer::class.java, MobileApplicationInstallation::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Bits still set in mask0 make Kotlin substitute the declared defaults for those arguments.
    return localConstructor!!.newInstance(customer, mobileApplicationInstallation, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: AppSubscriptionEvent?) {
    // Null values need a nullSafe wrapper around this adapter, which rejects them outright.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    nullableCustomerAdapter.toJson(writer, value.customer)
    writer.name("mobileApplicationInstallation")
    nullableMobileApplicationInstallationAdapter.toJson(writer, value.mobileApplicationInstallation)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("AppSubscriptionEvent").append(')')
  }
}
