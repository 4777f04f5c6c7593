/*
 * Reads and writes VinBody as a JSON object through Moshi. fromJson collects vin and email while
 * skipping unknown names, then builds the object either directly or through a reflectively found
 * synthetic constructor that is cached in constructorRef. That constructor receives mask0, so
 * defaults fill only the parameters that were absent. toJson emits vin, then email.
 */
package by.zalrezo.adview.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class VinBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VinBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("vin", "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vin")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<VinBody>? = null

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): VinBody {
    var vin: String? = null
    var email: String? = null
    // Each set bit marks a parameter with a default that has not been read yet; bit 1 belongs to
    // email.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A null vin value throws unexpectedNull, while a missing vin is caught later by
        // missingProperty.
        0 -> vin = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vin", "vin",
            reader)
        1 -> {
          // Clearing bit 1 records that email appeared, even when its JSON value is null.
          email = this.nullableStringAdapter.fromJson(reader)
          // Marks email as present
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
    // Example: when email is read, mask0 becomes 0xfffffffd and the normal constructor is used;
    // when it is absent, mask0 stays -1 and the default constructor path supplies null.
    if (mask0 == 0xfffffffd.toInt()) {
      return VinBody(
          vin = vin ?: throw Util.missingProperty("vin", "vin", reader),
          email = email
      )
    } else {
      // Falls back to the synthetic constructor so that defaults are applied
      val localConstructor: Constructor<VinBody> = this.constructorRef
          ?: VinBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The constructor is stored after the first lookup, so later calls skip the
            // reflection.
            this.constructorRef = it }
      return localConstructor.newInstance(
          vin ?: throw Util.missingProperty("vin", "vin", reader),
          email,
          mask0,
          null
      )
    }
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value_: VinBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vin")
    this.stringAdapter.toJson(writer, value_.vin)
    writer.name("email")
    this.nullableStringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("VinBody").append(')') }
}
