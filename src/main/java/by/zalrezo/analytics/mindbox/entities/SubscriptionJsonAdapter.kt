/*
 * Reads and writes Subscription as a JSON object with optional pointOfContact and isSubscribed
 * keys. fromJson records in a bit mask which keys appeared. It then uses the plain constructor
 * when both did, and otherwise the Kotlin default-argument constructor found by reflection, so
 * absent keys take the class defaults. toJson always writes both keys and emits JSON null for null
 * fields.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Subscription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pointOfContact", "isSubscribed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pointOfContact")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSubscribed")

  @Volatile
  private var constructorRef: Constructor<Subscription>? = null

  override
      fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("Subscription").append(')') }

  override fun fromJson(reader: JsonReader): Subscription {
    var pointOfContact: String? = null
    var isSubscribed: Boolean? = null
    // Starts with every bit set, and each key read clears its bit (bit 0 for pointOfContact, bit 1
    // for isSubscribed); a bit still set tells the default-argument constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pointOfContact = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          isSubscribed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is 0xFFFFFFFC, meaning both keys were read, so every parameter
    // has an explicit value, even an explicit JSON null.
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      Subscription(pointOfContact, isSubscribed)
    } else {
      // Cached in constructorRef so the reflective lookup runs once per adapter in the common
      // case; the trailing null fills the marker parameter.
      val localConstructor = constructorRef ?:
          Subscription::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          pointOfContact, 
          isSubscribed, 
          mask0, 
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Subscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pointOfContact")
    nullableStringAdapter.toJson(writer, value_.pointOfContact)
    writer.name("isSubscribed")
    nullableBooleanAdapter.toJson(writer, value_.isSubscribed)
    writer.endObject()
  }
}
