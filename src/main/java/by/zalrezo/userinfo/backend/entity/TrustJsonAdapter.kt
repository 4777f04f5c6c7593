/*
 * Reads and writes Trust as a JSON object whose keys presence, reputation and replyTimeText share
 * the property names. Presence and Reputation values go through their own Moshi adapters, and
 * replyTimeText uses Moshi's string adapter. fromJson records which keys were seen in a mask and
 * picks the plain constructor or the reflective defaults one. toJson emits all three keys.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrustJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Trust>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is presence, 1 is reputation and
   * 2 is replyTimeText.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("presence", "reputation",
      "replyTimeText")

  private val nullablePresenceAdapter: JsonAdapter<Presence?> =
      moshi.adapter(Presence::class.java, emptySet(), "presence")

  private val nullableReputationAdapter: JsonAdapter<Reputation?> =
      moshi.adapter(Reputation::class.java, emptySet(), "reputation")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "replyTimeText")

  @Volatile
  private var constructorRef: Constructor<Trust>? = null

  override fun fromJson(reader: JsonReader): Trust? {
    // Bits 0 to 2 mirror the three constructor parameters. A bit is cleared when its key is read,
    // whether the value is an object, a string or JSON null.
    var mask0 = -1
    var presence: Presence? = null
    var reputation: Reputation? = null
    var replyTimeText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          presence = nullablePresenceAdapter.fromJson(reader)
          mask0 = mask0 and (0.inv() xor 1)
        }
        1 -> {
          reputation = nullableReputationAdapter.fromJson(reader)
          mask0 = mask0 and (0.inv() xor 2)
        }
        2 -> {
          replyTimeText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0.inv() xor 4)
        }
      }
    }
    reader.endObject()
    // ~0 xor 7 is -8, reached only when all three keys appeared. Example: a body holding only
    // presence leaves mask0 at -2, so the else branch runs and reputation and replyTimeText take
    // Trust's defaults.
    if (mask0 == 0.inv() xor 7) {
      return Trust(
          presence = presence,
          reputation = reputation,
          replyTimeText = replyTimeText
      )
    } else {
      val localConstructor: Constructor<Trust> = this.constructorRef ?:
          Trust::class.java.getDeclaredConstructor(Presence::class.java, Reputation::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          presence,
          reputation,
          replyTimeText,
          mask0,
          null
      )
    }
  }

  /**
   * Passing null throws instead of writing JSON null, and each key is written even when its
   * property is null.
   */
  override fun toJson(writer: JsonWriter, value_: Trust?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("presence")
    nullablePresenceAdapter.toJson(writer, value_.presence)
    writer.name("reputation")
    nullableReputationAdapter.toJson(writer, value_.reputation)
    writer.name("replyTimeText")
    nullableStringAdapter.toJson(writer, value_.replyTimeText)
    writer.endObject()
  }

  /**
   * 27 is the length of the resulting text.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Trust").append(')')
  }
}
