/*
 * Maps AdvertInsertionSuccess to and from JSON with Moshi, using one adapter per value type taken
 * from the Moshi instance. The class has no default arguments, so the values are gathered in local
 * nullable variables and passed straight to the constructor. ad_id is enforced, because a null
 * value or a missing key throws. paycode and pending_slot may be absent or null.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertInsertionSuccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvertInsertionSuccess>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "paycode", "pending_slot")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "paycode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "pendingSlot")

  override fun fromJson(reader: JsonReader): AdvertInsertionSuccess {
    // id is nullable here only to tell a key not yet seen apart from a real value.
    var id: Long? = null
    var paycode: Long? = null
    var pendingSlot: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for ad_id fails at once, and the error names both the Kotlin
        // property and the JSON key.
        0 -> id = longAdapter.fromJson(reader) ?:
          throw Util.unexpectedNull("id", "ad_id", reader)
        1 -> paycode = nullableLongAdapter.fromJson(reader)
        2 -> pendingSlot = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order and a repeated key overwrites the earlier value; a missing
    // ad_id is reported only after the whole object has been read.
    return AdvertInsertionSuccess(
        id = id ?: throw Util.missingProperty("id", "ad_id", reader),
        paycode = paycode,
        pendingSlot = pendingSlot
    )
  }

  override fun toJson(writer: JsonWriter, value: AdvertInsertionSuccess?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad_id")
    longAdapter.toJson(writer, value.id)
    writer.name("paycode")
    nullableLongAdapter.toJson(writer, value.paycode)
    writer.name("pending_slot")
    nullableBooleanAdapter.toJson(writer, value.pendingSlot)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("AdvertInsertionSuccess").append(')')
  }
}
