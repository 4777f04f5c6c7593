/*
 * Converts LoginHistoryResponse to and from JSON with Moshi. history must be present and non-null,
 * while cursor may be absent or null. A bit mask records whether "cursor" appeared. When it is
 * missing, a cached reflective defaults constructor applies the declared default.
 */
package by.zalrezo.re.auth.http.entity

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class LoginHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("history", "cursor")

  /**
   * Built from the parameterized type List<Session>, so each element is parsed by whatever adapter
   * Moshi returns for Session.
   */
  private val listOfSessionAdapter: JsonAdapter<List<Session>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Session::class.java), emptySet(),
      "history")

  /**
   * Boxed Long adapter, so a JSON null cursor is accepted rather than rejected.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cursor")

  @Volatile
  private var constructorRef: Constructor<LoginHistoryResponse>? = null

  override fun fromJson(reader: JsonReader): LoginHistoryResponse {
    var history: List<Session>? = null
    var cursor: Long? = null
    // Bit 1 matches the second constructor parameter, cursor.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          history = listOfSessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("history",
              "history", reader)
        }
        1 -> {
          // An explicit JSON null still clears bit 1, so {"history":[],"cursor":null} takes the
          // direct path with cursor null.
          cursor = nullableLongAdapter.fromJson(reader)
          // Clear bit 1: cursor was present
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
    // Example: with no "cursor" key mask0 stays -1, the else branch runs, and the default null is
    // used.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LoginHistoryResponse(
          history = history ?: throw Util.missingProperty("history", "history", reader),
          cursor = cursor
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginHistoryResponse> = this.constructorRef ?:
          LoginHistoryResponse::class.java.getDeclaredConstructor(List::class.java,
          java.lang.Long::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          history ?: throw Util.missingProperty("history", "history", reader),
          cursor,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("history")
    listOfSessionAdapter.toJson(writer, value_.history)
    writer.name("cursor")
    // A null cursor goes to the writer as a null value; whether the key appears then depends on
    // the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.cursor)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LoginHistoryResponse").append(')')
  }
}
