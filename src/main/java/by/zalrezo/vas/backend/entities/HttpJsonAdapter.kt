/*
 * Converts an Http value to and from a JSON object with the optional keys "code" and "message".
 * fromJson records in a bitmask which keys were read. When a key is absent, it builds the object
 * through Kotlin's default-argument constructor, which it finds by reflection and caches. toJson
 * writes both keys in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HttpJsonAdapter(moshi: Moshi) : JsonAdapter<Http>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 for code, 1 for message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<Http>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Http").append(')') }

  override fun fromJson(reader: JsonReader): Http {
    var code: Int? = null
    var message: String? = null
    // All bits start set and each key read clears its bit, so a bit still set means that parameter
    // takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask is 0xfffffffc and the plain constructor is used; with only
    // "code" present the mask is 0xfffffffd and message falls to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return Http(
          code = code,
          message = message
      )
    } else {
      val localConstructor: Constructor<Http> = this.constructorRef ?:
          Http::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          code,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Http?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
