/*
 * Converts CardTokenizationResponse to and from a JSON object with six optional keys. fromJson
 * reads code, message, status and request_id through one shared nullable string adapter, and reads
 * http and data through adapters Moshi supplies for Http and Data. It clears one bit of a mask for
 * each key it sees. If all six keys appeared, the plain constructor is called. Otherwise a
 * defaults constructor, found by reflection and cached in constructorRef, fills each unseen
 * property with its default. toJson writes all six keys in declaration order.
 */
package by.zalrezo.mycards.backend

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CardTokenizationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardTokenizationResponse>() {
  /**
   * Indices 0 to 5 here match the when branches and, through them, mask bits 0x1 to 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "http", "message", "status", "data", "request_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  private val nullableHttpAdapter: JsonAdapter<Http?> = moshi.adapter(Http::class.java, emptySet(),
      "http")

  private val nullableDataAdapter: JsonAdapter<Data?> =
      moshi.adapter(Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<CardTokenizationResponse>? =
      null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CardTokenizationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CardTokenizationResponse {
    var code: String? = null
    var http: Http? = null
    var message: String? = null
    var status: String? = null
    var `data`: Data? = null
    var requestId: String? = null
    // Bit n stays set while the key with index n is absent; an explicit JSON null still clears its
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          http = nullableHttpAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          `data` = nullableDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
        5 -> {
          requestId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0020.inv()
        }
      }
    }
    reader.endObject()
    // ~0x3f is -64, the value once all six low bits are cleared. For example, reading only code
    // and status clears 0x1 and 0x8, leaving ~0x09. That sends parsing to the defaults
    // constructor, and http, message, data and request_id get their defaults.
    if (mask0 == 0x0000_003f.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CardTokenizationResponse(
          code = code,
          http = http,
          message = message,
          status = status,
          `data` = `data`,
          requestId = requestId
      )
    } else {
      // Missing parameters get their defaults from the synthetic constructor via the mask
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CardTokenizationResponse> = this.constructorRef ?:
          CardTokenizationResponse::class.java.getDeclaredConstructor(String::class.java,
              Http::class.java, String::class.java, String::class.java, Data::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the defaults constructor's shape: the six properties, then the int mask,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          code,
          http,
          message,
          status,
          `data`,
          requestId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CardTokenizationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("http")
    nullableHttpAdapter.toJson(writer, value.http)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value.`data`)
    writer.name("request_id")
    nullableStringAdapter.toJson(writer, value.requestId)
    writer.endObject()
  }
}
