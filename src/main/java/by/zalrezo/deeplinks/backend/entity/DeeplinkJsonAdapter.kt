/*
 * Converts between JSON objects and Deeplink, reading only the "action" key and ignoring every
 * other key. Because actionData is nullable, reading never fails when the key is missing.
 */
package by.zalrezo.deeplinks.backend.entity

import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeeplinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Deeplink>() {
  /**
   * Returns a Deeplink with null actionData for an empty object or one without "action".
   */
  public override fun fromJson(reader: JsonReader): Deeplink {
    var actionData: ActionData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The options and the nested adapter are declared below, but they are set up during
      // construction, before any call to fromJson.
      when (reader.selectName(options)) {
        0 -> actionData = nullableActionDataAdapter.fromJson(reader)
        -1 -> {
          // Skipping the name and then the value keeps the reader in step with the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Deeplink(
        actionData = actionData
        )
  }

  /**
   * A null top-level value is rejected; a null actionData inside it still goes through the
   * nullable adapter.
   */
  public override fun toJson(writer: JsonWriter, value: Deeplink?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableActionDataAdapter.toJson(writer, value.actionData)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Deeplink").append(')')
    }

  /**
   * Index 0 from selectName stands for "action".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val nullableActionDataAdapter: JsonAdapter<ActionData?> =
      moshi.adapter(ActionData::class.java, emptySet(), "actionData")
}
