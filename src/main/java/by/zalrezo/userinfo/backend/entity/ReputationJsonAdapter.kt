/*
 * Reads and writes Reputation as a JSON object with one optional key, feedback, whose value goes
 * through a Feedback adapter from Moshi. Unknown keys are skipped when reading, and the key is
 * written on every call.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReputationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Reputation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feedback")

  private val nullableFeedbackAdapter: JsonAdapter<Feedback?> =
      moshi.adapter(Feedback::class.java, emptySet(), "feedback")

  @Volatile
  private var constructorRef: Constructor<Reputation>? = null

  override fun fromJson(reader: JsonReader): Reputation? {
    // Bit 0 is cleared once feedback is read, even as JSON null. So ~0 xor 1 (-2) means the key
    // was present and the plain constructor can be used.
    var mask0 = -1
    var feedback: Feedback? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          feedback = nullableFeedbackAdapter.fromJson(reader)
          mask0 = mask0 and (0.inv() xor 1)
        }
      }
    }
    reader.endObject()
    if (mask0 == 0.inv() xor 1) {
      return Reputation(
          feedback = feedback
      )
    } else {
      // When feedback was absent, mask0 stays -1, and this cached defaults constructor lets
      // Reputation supply its declared default.
      val localConstructor: Constructor<Reputation> = this.constructorRef ?:
          Reputation::class.java.getDeclaredConstructor(Feedback::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          feedback,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Reputation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedback")
    nullableFeedbackAdapter.toJson(writer, value_.feedback)
    writer.endObject()
  }

  /**
   * 32 matches the length of the text built below.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("Reputation").append(')')
  }
}
