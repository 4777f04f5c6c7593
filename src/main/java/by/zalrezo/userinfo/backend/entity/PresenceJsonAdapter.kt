/*
 * Moshi-generated adapter for Presence, whose two nullable fields both default to null. Reading
 * clears one mask bit per field seen. Only when both fields appeared does it call the primary
 * constructor; otherwise a cached reflective default constructor fills the gaps.
 */
package by.zalrezo.userinfo.backend.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class PresenceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Presence>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lastActivity", "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lastActivity")

  @Volatile
  private var constructorRef: Constructor<Presence>? = null

  /**
   * Capacity 30 is the length of GeneratedJsonAdapter(Presence): 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Presence").append(')') }

  override fun fromJson(reader: JsonReader): Presence {
    var lastActivity: String? = null
    var status: String? = null
    // Bit 0 tracks lastActivity and bit 1 tracks status; all bits start set.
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
          lastActivity = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc. If only status arrives, mask0 is 0xfffffffd with bit 0
    // still set, and the reflective path defaults lastActivity to null.
    return if (mask0 == 0xfffffffc.toInt()) {
      Presence(
        lastActivity = lastActivity,
        status = status
      )
    } else {
      val localConstructor: Constructor<Presence> = this.constructorRef ?:
          Presence::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          lastActivity,
          status,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Presence?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("lastActivity")
    nullableStringAdapter.toJson(writer, value_.lastActivity)
    // Both names are written even when a value is null; the null is passed to the string adapter,
    // not skipped here.
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
