/*
 * Converts Feedback to and from JSON with Moshi. fromJson reads "overall_score" and
 * "received_count" into locals and clears a mask bit for each key it meets. It then uses the plain
 * constructor when both keys appeared, or the cached default-argument constructor otherwise.
 * toJson always writes both keys in the same order.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class FeedbackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Feedback>() {
  /**
   * Caches the reflective constructor after its first use; concurrent first calls may each look it
   * up.
   */
  @Volatile
  private var constructorRef: Constructor<Feedback>? = null

  /**
   * Index 0 must stay "overall_score" and index 1 must stay "received_count" to match the branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("overall_score",
      "received_count")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "rating")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "receivedCount")

  override fun fromJson(reader: JsonReader): Feedback {
    var rating: Float? = null
    var receivedCount: Int? = null
    // A cleared bit marks a field that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1, and both its name and value are skipped.
      when (reader.selectName(options)) {
        0 -> {
          rating = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          receivedCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1, clearing bits 0 and 1 gives -4. An object with only "overall_score" leaves
    // -2, so it goes through the constructor below.
    if (mask0 == -4) {
      // Every field was present
      return Feedback(
        rating = rating,
        receivedCount = receivedCount
      )
    }
    // Missing fields take their defaults through the synthetic constructor
    val localConstructor: Constructor<Feedback> = this.constructorRef
      ?: Feedback::class.java.getDeclaredConstructor(Float::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Set bits in mask0 tell the default-argument constructor which parameters take their
    // defaults. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
      rating,
      receivedCount,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: Feedback?) {
    // Writing a null Feedback fails here; a nullable adapter is needed to emit JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("overall_score")
    nullableFloatAdapter.toJson(writer, value.rating)
    writer.name("received_count")
    nullableIntAdapter.toJson(writer, value.receivedCount)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(30) {
      append("GeneratedJsonAdapter(").append("Feedback").append(')')
    }
  }
}
