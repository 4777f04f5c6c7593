/*
 * Converts a Conversations object to and from a JSON object with the keys offset, limit, items and
 * conversations. Reading walks the keys once and keeps each recognised value in a local. A bit
 * mask records which of the three integer keys were present, and it decides between the plain
 * constructor and a reflective one that lets Conversations supply its own defaults. Writing always
 * emits all four keys in a fixed order, and the cached reflective constructor is the only state
 * kept between calls.
 */
package by.zalrezo.messaging.base.backend.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ConversationsJsonAdapter(moshi: Moshi) : JsonAdapter<Conversations>() {
  /**
   * The position of each name here is the branch number in fromJson: 0 offset, 1 limit, 2 items, 3
   * conversations.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offset", "limit", "items",
      "conversations")

  /**
   * One Int adapter serves all three integer keys, and a JSON null from it is rejected rather than
   * replaced by a default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "offset")

  private val nullableListOfConversationItemAdapter:
      JsonAdapter<List<ConversationItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ConversationItem::class.java), emptySet(), "conversations")

  /**
   * Looked up on the first read that needs it and then reused; volatile so the cached value is
   * visible to other threads, and two threads racing only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Conversations>? = null

  override fun fromJson(reader: JsonReader): Conversations {
    var offset: Int? = 0
    var limit: Int? = 0
    var items: Int? = 0
    var conversations: List<ConversationItem>? = null
    // Starts with every bit set; reading offset, limit or items clears bit 0, 1 or 2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          items = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A null list is accepted here, and this key clears no mask bit.
          conversations = nullableListOfConversationItemAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // All three defaulted properties were read, so the plain constructor can be used
    return if (mask0 == 0xfffffff8.toInt()) {
      Conversations(
          offset = offset!!,
          limit = limit!!,
          items = items!!,
          conversations = conversations
      )
    } else {
      // Example: {"offset":5,"items":2} clears bits 0 and 2, giving 0xfffffffa instead of
      // 0xfffffff8, so this branch runs and the still-set bit for limit makes Conversations use
      // its own default rather than the placeholder 0.
      val localConstructor = this.constructorRef
          ?: Conversations::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(
          offset,
          limit,
          items,
          conversations,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Conversations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("items")
    intAdapter.toJson(writer, value_.items)
    writer.name("conversations")
    nullableListOfConversationItemAdapter.toJson(writer, value_.conversations)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("Conversations").append(')')
  }
}
