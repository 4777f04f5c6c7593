/*
 * Reads and writes UpdateReminderConfig as a JSON object with three optional integer keys. Nothing
 * is required. fromJson leaves any absent key as null, accepts explicit nulls, then calls the
 * constructor with whatever it collected, so {} yields three nulls. toJson rejects a null value.
 * It then always emits all three names and passes each value to the same adapter.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UpdateReminderConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateReminderConfig>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("notify_version_popup_days", "notify_version_yellow_message_days",
      "notify_version_red_message_days")

  /**
   * The boxed Int type lets the adapter carry null. It is shared by all three keys.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "notifyVersionPopupDays")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UpdateReminderConfig").append(')') }

  override fun fromJson(reader: JsonReader): UpdateReminderConfig {
    var notifyVersionPopupDays: Int? = null
    var notifyVersionYellowMessageDays: Int? = null
    var notifyVersionRedMessageDays: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so a JSON null is stored as is, the same as a missing key. A
        // repeated key keeps its last value.
        0 -> notifyVersionPopupDays = nullableIntAdapter.fromJson(reader)
        1 -> notifyVersionYellowMessageDays = nullableIntAdapter.fromJson(reader)
        2 -> notifyVersionRedMessageDays = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key outside the three, such as a misspelled one, is dropped without error, and its
          // property stays null.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateReminderConfig(
        notifyVersionPopupDays = notifyVersionPopupDays,
        notifyVersionYellowMessageDays = notifyVersionYellowMessageDays,
        notifyVersionRedMessageDays = notifyVersionRedMessageDays
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateReminderConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notify_version_popup_days")
    // A null value is passed to the adapter rather than skipped here, so the key name is written
    // first either way.
    nullableIntAdapter.toJson(writer, value_.notifyVersionPopupDays)
    writer.name("notify_version_yellow_message_days")
    nullableIntAdapter.toJson(writer, value_.notifyVersionYellowMessageDays)
    writer.name("notify_version_red_message_days")
    nullableIntAdapter.toJson(writer, value_.notifyVersionRedMessageDays)
    writer.endObject()
  }
}
