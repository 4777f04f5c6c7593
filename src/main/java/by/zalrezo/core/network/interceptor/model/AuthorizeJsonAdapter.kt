/*
 * Moshi adapter that converts Authorize to and from JSON. fromJson walks the object once, storing
 * each known field, skipping unknown ones, and clearing bit 0 of a mask when challenge appears.
 * Status is checked after the loop, so a missing status fails on both constructor paths. The mask
 * then picks between the plain constructor and a cached reflective one that applies challenge's
 * default. toJson writes both keys in a fixed order: challenge, then status.
 */
package by.zalrezo.core.network.interceptor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthorizeJsonAdapter(moshi: Moshi) : JsonAdapter<Authorize>() {
  /**
   * Index 0 is challenge and 1 is status, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("challenge", "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "challenge")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * Volatile so a constructor cached by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<Authorize>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Authorize").append(')')
    }

  public override fun fromJson(reader: JsonReader): Authorize {
    var challenge: String? = null
    var status: String? = null
    // Only bit 0, for challenge, is ever cleared; status has no default and so no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          challenge = nullableStringAdapter.fromJson(reader)
          // Clear the bit of a property that was read, so its default value is not applied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null for status throws at once, whereas challenge may be null; status leaves
        // mask0 untouched.
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present gives -2 and the direct constructor; {"status":"x"} alone keeps -1, so the
    // else branch supplies challenge as null.
    if (mask0 == 0xfffffffe.toInt()) {
      return Authorize(
          challenge = challenge,
          status = status ?: throw Util.missingProperty("status", "status", reader)
      )
    } else {
      // Some properties were absent: use the synthetic constructor that applies their defaults.
      val localConstructor: Constructor<Authorize> = this.constructorRef
          ?: Authorize::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // status is checked before the reflective call, so a missing status throws missingProperty
      // in this branch too.
      return localConstructor.newInstance(
          challenge,
          status ?: throw Util.missingProperty("status", "status", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Authorize?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challenge")
    nullableStringAdapter.toJson(writer, value_.challenge)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
