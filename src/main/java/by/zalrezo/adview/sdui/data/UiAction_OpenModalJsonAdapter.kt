/*
 * Converts UiAction.OpenModal to and from a JSON object through a UiComponent adapter from Moshi.
 * The only key read or written is "data", and any other key, "action" included, is skipped.
 */
package by.zalrezo.adview.sdui.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UiAction_OpenModalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiAction.OpenModal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val uiComponentAdapter: JsonAdapter<UiComponent> = moshi.adapter(UiComponent::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): UiAction.OpenModal {
    var data_: UiComponent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data_ = uiComponentAdapter.fromJson(reader)
          // data is required: an explicit null throws here, and an absent key throws
          // missingProperty when the object is built.
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }

        }
      }
    }
    reader.endObject()
    return UiAction.OpenModal(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiAction.OpenModal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Output holds only the "data" key and no action type.
    writer.beginObject()
    writer.name("data")
    uiComponentAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("UiAction.OpenModal").append(')')
  }
}
