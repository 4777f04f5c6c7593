/*
 * Converts a Ticket to and from a JSON object with the keys ad_id, comment, requester, subject and
 * custom_labels. One delegate adapter per field type is taken from the Moshi instance at
 * construction, and both fromJson and toJson reuse it. Reading accepts keys in any order and
 * stores each value in a nullable local variable. It then builds the Ticket and fails if a
 * required field is absent or explicitly null. Only custom_labels may be missing or null.
 */
package by.zalrezo.complaint.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class TicketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Ticket>() {
  /**
   * The order of these keys sets the indexes that selectName returns: 0 is ad_id and 4 is
   * custom_labels. These indexes must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "comment", "requester",
      "subject", "custom_labels")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "adId")

  private val commentAdapter: JsonAdapter<Comment> = moshi.adapter(Comment::class.java, emptySet(),
      "comment")

  private val requesterAdapter: JsonAdapter<Requester> = moshi.adapter(Requester::class.java,
      emptySet(), "requester")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subject")

  /**
   * Only this adapter has a nullable type, so a JSON null or an absent key leaves customLabels
   * null instead of throwing.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "customLabels")

  override fun fromJson(reader: JsonReader): Ticket {
    var adId: Long? = null
    var comment: Comment? = null
    var requester: Requester? = null
    var subject: String? = null
    var customLabels: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails here through unexpectedNull. An absent key
        // is caught later by missingProperty.
        0 -> adId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId", "ad_id",
            reader)
        1 -> comment = commentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)
        2 -> requester = requesterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requester",
            "requester", reader)
        3 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
            "subject", reader)
        4 -> customLabels = nullableListOfIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, because each branch overwrites its
    // variable.
    return Ticket(
        adId = adId ?: throw Util.missingProperty("adId", "ad_id", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        requester = requester ?: throw Util.missingProperty("requester", "requester", reader),
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
        customLabels = customLabels
    )
  }

  override fun toJson(writer: JsonWriter, value: Ticket?) {
    // A null Ticket cannot be written. The message tells callers to wrap the adapter with
    // nullSafe() instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same fixed order as the keys in options.
    writer.beginObject()
    writer.name("ad_id")
    longAdapter.toJson(writer, value.adId)
    writer.name("comment")
    commentAdapter.toJson(writer, value.comment)
    writer.name("requester")
    requesterAdapter.toJson(writer, value.requester)
    writer.name("subject")
    stringAdapter.toJson(writer, value.subject)
    writer.name("custom_labels")
    nullableListOfIntAdapter.toJson(writer, value.customLabels)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(")
      append("Ticket")
      append(')')
    }
}
