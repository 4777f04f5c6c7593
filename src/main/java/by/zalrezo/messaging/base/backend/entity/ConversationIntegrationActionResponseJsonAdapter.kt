/*
 * Converts ConversationIntegrationActionResponse to and from JSON, with label required and
 * flow_url optional. fromJson scans the object once, skips unknown keys, and builds the result
 * after the closing brace. Only a missing or null label makes it throw. toJson writes label first,
 * then passes labelUrl to the nullable adapter, whether or not it is null.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConversationIntegrationActionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConversationIntegrationActionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "flow_url")

  /**
   * Non-null use of the String adapter: a null label is rejected by the check in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * Declared nullable, so a JSON null for flow_url passes through as null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "labelUrl")

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): ConversationIntegrationActionResponse {
    var label: String? = null
    var labelUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        1 -> {
          // There is no null check here: a null value and a missing key both leave labelUrl null,
          // and the constructor accepts that.
          labelUrl = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"label":"Open"} yields labelUrl = null, while {"flow_url":"x"} throws because
    // label is missing.
    return ConversationIntegrationActionResponse(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        labelUrl = labelUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: ConversationIntegrationActionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("flow_url")
    nullableStringAdapter.toJson(writer, value.labelUrl)
    writer.endObject()
  }

  /**
   * 59 is the exact length of the result: 21 for the prefix, 37 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
    append("GeneratedJsonAdapter(").append("ConversationIntegrationActionResponse").append(')') }
}
