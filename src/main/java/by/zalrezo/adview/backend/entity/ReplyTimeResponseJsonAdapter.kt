/*
 * Converts a ReplyTimeResponse to and from a JSON object that holds a single reply_time string.
 * fromJson reads the keys into locals and records in a bit mask which of them were present. It
 * then builds the object either directly or through the reflective defaults constructor, which it
 * caches in constructorRef. toJson writes the same key back.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReplyTimeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplyTimeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reply_time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "replyTime")

  @Volatile
  private var constructorRef: Constructor<ReplyTimeResponse>? = null

  override fun fromJson(reader: JsonReader): ReplyTimeResponse {
    var replyTime: String? = null
    // Every bit starts set, and bit 0 is cleared when reply_time is read. A full read leaves
    // 0xfffffffe and a missing key leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of being stored.
          replyTime = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("replyTime", "reply_time", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ReplyTimeResponse(
          replyTime = replyTime as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ReplyTimeResponse> = this.constructorRef ?:
          ReplyTimeResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(
          replyTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReplyTimeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reply_time")
    stringAdapter.toJson(writer, value_.replyTime)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ReplyTimeResponse").append(')')
  }
}
