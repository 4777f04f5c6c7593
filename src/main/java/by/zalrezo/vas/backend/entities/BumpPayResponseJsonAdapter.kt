/*
 * Converts BumpPayResponse to and from JSON with Moshi. fromJson reads the object once, passes
 * each known key to a per-type adapter and records in a bit mask which properties appeared. When
 * all appeared it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor through cached reflection, so absent properties get their declared defaults. toJson
 * writes all six keys in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BumpPayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BumpPayResponse>() {
  /**
   * The order of these keys sets the indices that selectName returns, and the when branches in
   * fromJson depend on them; reordering either side pairs values with the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "http", "message", "status", "payload",
      "order_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  private val nullableHttpAdapter: JsonAdapter<Http?> = moshi.adapter(Http::class.java, emptySet(), "http")

  private val nullablePayloadAdapter: JsonAdapter<Payload?> =
      moshi.adapter(Payload::class.java, emptySet(), "payload")

  /**
   * 37 is the exact length of GeneratedJsonAdapter(BumpPayResponse): 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BumpPayResponse").append(')') }

  /**
   * Looked up on first use and then cached; volatile, so a value written by one thread is visible
   * to others.
   */
  @Volatile
  private var constructorRef: Constructor<BumpPayResponse>? = null

  override fun fromJson(reader: JsonReader): BumpPayResponse {
    var code: String? = null
    var http: Http? = null
    var message: String? = null
    var status: String? = null
    var payload: Payload? = null
    var orderId: String? = null
    // Starts with all bits set; reading property i clears bit i, so any set bit among the low six
    // marks a key that was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          http = nullableHttpAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          payload = nullablePayloadAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          orderId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has bits 0 to 5 cleared, which means all six keys were present.
    if (mask0 == 0xffffffc0.toInt()) {
      return BumpPayResponse(
        code = code,
        http = http,
        message = message,
        status = status,
        payload = payload,
        orderId = orderId
      )
    } else {
      // Example: JSON with only code and status leaves mask0 at 0xfffffff6, with bits 1, 2, 4 and
      // 5 still set, so the constructor supplies defaults for http, message, payload and orderId.
      // The trailing null fills the marker parameter.
      val localConstructor: Constructor<BumpPayResponse> = this.constructorRef ?:
          BumpPayResponse::class.java.getDeclaredConstructor(String::class.java,
          Http::class.java, String::class.java, String::class.java, Payload::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          code,
          http,
          message,
          status,
          payload,
          orderId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, response: BumpPayResponse?) {
    // Null input throws; wrap this adapter with nullSafe() to emit JSON null.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, response.code)
    writer.name("http")
    nullableHttpAdapter.toJson(writer, response.http)
    writer.name("message")
    nullableStringAdapter.toJson(writer, response.message)
    writer.name("status")
    nullableStringAdapter.toJson(writer, response.status)
    writer.name("payload")
    nullablePayloadAdapter.toJson(writer, response.payload)
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, response.orderId)
    writer.endObject()
  }
}
