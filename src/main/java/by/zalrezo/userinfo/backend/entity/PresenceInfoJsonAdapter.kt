/*
 * Converts PresenceInfo to and from JSON objects keyed "last_activity" and "is_online". The time
 * field goes through a nullable ZonedDateTime adapter, and the flag goes through a non-null
 * Boolean adapter. Reading records which keys were present in a bit mask. When both keys are
 * present, it calls the constructor directly. Otherwise it calls the reflected defaults
 * constructor, which it caches, so that missing keys take their declared defaults. Writing always
 * emits both keys.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class PresenceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PresenceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("last_activity", "is_online")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "lastActivity")

  /**
   * The adapter is obtained for primitive boolean, so a JSON null is not accepted as a flag value.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isOnline")

  @Volatile
  private var constructorRef: Constructor<PresenceInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PresenceInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): PresenceInfo {
    var lastActivity: ZonedDateTime? = null
    // Starts at false, matching the declared default, so the value is already valid even if the
    // key never appears.
    var isOnline: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lastActivity = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for is_online fails the parse with the field and JSON names, instead of
          // being stored.
          isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline",
              "is_online", reader)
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
    // Only both keys seen gives 0xfffffffc; then isOnline cannot be null, because the null case
    // above throws.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PresenceInfo(
          lastActivity = lastActivity,
          isOnline = isOnline!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: PresenceInfo::class.java.getDeclaredConstructor(
          ZonedDateTime::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Any racing thread stores an equivalent constructor, so one lookup per adapter suffices.
        this.constructorRef = it
      }
      // For example, a body with only "last_activity" leaves bit 1 set (mask 0xfffffffe), so
      // isOnline takes its default of false.
      return localConstructor.newInstance(lastActivity, isOnline, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PresenceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last_activity")
    nullableZonedDateTimeAdapter.toJson(writer, value_.lastActivity)
    writer.name("is_online")
    // The flag is written as a JSON boolean; lastActivity may be written as null.
    booleanAdapter.toJson(writer, value_.isOnline)
    writer.endObject()
  }
}
