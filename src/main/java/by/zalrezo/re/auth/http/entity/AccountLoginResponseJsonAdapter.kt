/*
 * Reads and writes AccountLoginResponse JSON with Moshi. fromJson matches keys by index, tracks in
 * a bit mask whether the defaulted "new" key appeared, then builds the object. It uses the plain
 * constructor when "new" was present and a cached reflective defaults constructor when it was not.
 * toJson always writes all three keys.
 */
package by.zalrezo.re.auth.http.entity

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AccountLoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountLoginResponse>() {
  /**
   * selectName returns 0, 1 or 2 in this order and -1 for any other key; the when branches below
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jwt", "session-id", "new")

  /**
   * One String adapter serves both jwt and session-id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jwt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isNewAccount")

  @Volatile
  private var constructorRef: Constructor<AccountLoginResponse>? = null

  override fun fromJson(reader: JsonReader): AccountLoginResponse {
    var jwt: String? = null
    var sessionId: String? = null
    var isNewAccount: Boolean? = false
    // Starts with every bit set; bit 2 matches the third constructor parameter, isNewAccount.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // unexpectedNull covers an explicit JSON null, while missingProperty further down covers
          // a key that never appeared.
          jwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwt", "jwt", reader)
        }
        1 -> {
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "session-id", reader)
        }
        2 -> {
          isNewAccount = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isNewAccount", "new", reader)
          // Clear bit 2: isNewAccount was present
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body without "new" leaves mask0 at -1, so the else branch runs and the
    // constructor, seeing bit 2 set, gives isNewAccount its default true.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AccountLoginResponse(
          jwt = jwt ?: throw Util.missingProperty("jwt", "jwt", reader),
          sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session-id", reader),
          isNewAccount = isNewAccount!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AccountLoginResponse> = this.constructorRef ?:
          AccountLoginResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the lookup signature: jwt, sessionId, isNewAccount, mask0, then null for
      // the marker parameter.
      localConstructor.newInstance(
          jwt ?: throw Util.missingProperty("jwt", "jwt", reader),
          sessionId ?: throw Util.missingProperty("sessionId", "session-id", reader),
          isNewAccount,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written, "new" included, so reading the output back takes the direct-constructor
   * path.
   */
  override fun toJson(writer: JsonWriter, value_: AccountLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jwt")
    stringAdapter.toJson(writer, value_.jwt)
    writer.name("session-id")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("new")
    booleanAdapter.toJson(writer, value_.isNewAccount)
    writer.endObject()
  }

  /**
   * 42 is only a starting capacity for the builder.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AccountLoginResponse").append(')')
  }
}
