/*
 * Moshi adapter that converts AuthResponse to and from JSON. fromJson reads the one known key,
 * skips any other, and records in a bitmask whether authorize appeared. When it did, the plain
 * constructor runs; otherwise a reflective constructor, looked up once and cached, fills the
 * default. toJson always writes the authorize key, even when its value is null.
 */
package by.zalrezo.core.network.interceptor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponse>() {
  /**
   * Name table whose index 0, "authorize", matches the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorize")

  private val nullableAuthorizeAdapter: JsonAdapter<Authorize?> =
      moshi.adapter(Authorize::class.java, emptySet(), "authorize")

  /**
   * Volatile so a constructor cached by one thread is visible to others; if two threads race, each
   * just repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AuthResponse>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): AuthResponse {
    var authorize: Authorize? = null
    // All bits set: bit 0 stands for authorize and stays set while that key is absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          authorize = nullableAuthorizeAdapter.fromJson(reader)
          // Clear the bit of a property that was read, so its default value is not applied.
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
    // Reading {"authorize":null} makes mask0 -2 and lands here with authorize null; {} keeps -1
    // and takes the else branch.
    if (mask0 == 0xfffffffe.toInt()) {
      return AuthResponse(
          authorize = authorize
      )
    } else {
      // Some properties were absent: use the synthetic constructor that applies their defaults.
      val localConstructor: Constructor<AuthResponse> = this.constructorRef
          ?: AuthResponse::class.java.getDeclaredConstructor(Authorize::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // A mask0 of -1 has bit 0 set, so the constructor applies authorize's default of null.
      return localConstructor.newInstance(
          authorize,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorize")
    nullableAuthorizeAdapter.toJson(writer, value_.authorize)
    writer.endObject()
  }
}
