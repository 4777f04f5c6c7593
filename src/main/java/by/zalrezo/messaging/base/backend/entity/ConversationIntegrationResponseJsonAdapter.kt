/*
 * Converts ConversationIntegrationResponse to and from JSON, requiring id and in_progress and
 * allowing action to be null or missing. fromJson scans the keys once, skips unknown ones, and
 * hands the nested action object to Moshi's adapter for ConversationIntegrationActionResponse, so
 * that type's rules apply inside it. The result is built after the closing brace, which is when
 * missing required keys are reported. toJson writes id, in_progress and action in that order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConversationIntegrationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationIntegrationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "in_progress", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This is the primitive boolean adapter, so in_progress must be a JSON true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "inProgress")

  /**
   * Resolved through Moshi when this adapter is built, so the nested type's own adapter does the
   * work for action.
   */
  private val nullableConversationIntegrationActionResponseAdapter:
      JsonAdapter<ConversationIntegrationActionResponse?> =
      moshi.adapter(ConversationIntegrationActionResponse::class.java, emptySet(), "action")

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): ConversationIntegrationResponse {
    var id: String? = null
    // Boxed so that null can mean the key was not seen; false is a real value and cannot serve as
    // that marker.
    var inProgress: Boolean? = null
    var action: ConversationIntegrationActionResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          inProgress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inProgress",
              "in_progress", reader)
        }
        2 -> {
          // The nested adapter throws if action is an object without a label; a JSON null gives
          // null.
          action = nullableConversationIntegrationActionResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a","in_progress":true} yields action = null, while leaving out
    // in_progress throws instead.
    return ConversationIntegrationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        inProgress = inProgress ?: throw Util.missingProperty("inProgress", "in_progress", reader),
        action = action
    )
  }

  override fun toJson(writer: JsonWriter, value: ConversationIntegrationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("in_progress")
    booleanAdapter.toJson(writer, value.inProgress)
    writer.name("action")
    // action is passed to the nullable adapter even when it is null; writing does not check for
    // null.
    nullableConversationIntegrationActionResponseAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  /**
   * 53 is the exact length of the result: a 21-character prefix, a 31-character class name and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("ConversationIntegrationResponse").append(')') }
}
