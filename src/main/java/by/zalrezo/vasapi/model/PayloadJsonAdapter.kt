/*
 * Reads and writes a Payload as a JSON object with the keys text, code, to, checkout and
 * checkout_url, passing each value to a Moshi adapter for String or Checkout. While reading,
 * fromJson clears one bit in a mask for each key it sees. When all five keys were present it calls
 * the Payload constructor directly. Otherwise it finds, through reflection, a constructor that
 * also takes the mask and a marker, so absent properties take their defaults, and caches that
 * constructor in a volatile field. toJson always writes all five keys in a fixed order.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<Payload>() {
  /**
   * The index of each name is the branch number in fromJson, so reordering these names means
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "code", "to", "checkout",
      "checkout_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableCheckoutAdapter: JsonAdapter<Checkout?> =
      moshi.adapter(Checkout::class.java, emptySet(), "checkout")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "checkoutUrl")

  @Volatile
  private var constructorRef: Constructor<Payload>? = null

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Payload").append(')')
  }

  override fun fromJson(reader: JsonReader): Payload {
    var maskResult: Int
    var text: String? = null
    var code: String? = null
    var to: String? = null
    var checkout: Checkout? = null
    var checkoutUrl: String? = null
    reader.beginObject()
    // Every bit starts set, and each key read clears its own bit: text bit 0, code bit 1, to bit
    // 2, checkout bit 3, checkout_url bit 4.
    maskResult = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for text, code or to throws, while checkout and checkout_url accept null.
        0 -> {
          // text
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader
          )
          maskResult = maskResult and 0xfffffffe.toInt()
        }
        1 -> {
          // code
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader
          )
          maskResult = maskResult and 0xfffffffd.toInt()
        }
        2 -> {
          // to
          to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
          maskResult = maskResult and 0xfffffffb.toInt()
        }
        3 -> {
          // checkout
          checkout = nullableCheckoutAdapter.fromJson(reader)
          maskResult = maskResult and 0xfffffff7.toInt()
        }
        4 -> {
          // checkoutUrl
          checkoutUrl = nullableStringAdapter.fromJson(reader)
          maskResult = maskResult and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail the
          // parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all five keys read, -1 with its low five bits cleared equals 0xffffffe0; if
    // checkout_url is missing, bit 4 stays set (0xfffffff0) and the reflective path runs.
    if (maskResult == 0xffffffe0.toInt()) {
      // These casts hold because the mask proves that each non-null branch assigned its variable.
      text as String
      code as String
      to as String
      return Payload(text, code, to, checkout, checkoutUrl)
    }
    val localConstructor: Constructor<Payload>?
    localConstructor = constructorRef
    // Concurrent first calls may each look the constructor up, but they get equivalent results;
    // the trailing null fills the marker parameter.
    return (localConstructor
        ?: Payload::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Checkout::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }).newInstance(text, code, to,
        checkout, checkoutUrl, maskResult, null)
  }

  override fun toJson(writer: JsonWriter, value_: Payload?) {
    if (value_ == null) {
      // Writing a null Payload needs this adapter wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("to")
    stringAdapter.toJson(writer, value_.to)
    writer.name("checkout")
    nullableCheckoutAdapter.toJson(writer, value_.checkout)
    writer.name("checkout_url")
    nullableStringAdapter.toJson(writer, value_.checkoutUrl)
    writer.endObject()
  }
}
