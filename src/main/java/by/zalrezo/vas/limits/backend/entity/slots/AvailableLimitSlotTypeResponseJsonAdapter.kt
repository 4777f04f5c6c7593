/*
 * Converts between JSON objects and AvailableLimitSlotTypeResponse using one delegate adapter per
 * field type, chosen by the index selectName gives each name. limit_exceed and status are
 * required: a JSON null fails at once and an absent name fails once the object closes. slot_type
 * is optional, so null or absence both leave slotType null. toJson always writes all three names.
 */
package by.zalrezo.vas.limits.backend.entity.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailableLimitSlotTypeResponseJsonAdapter public constructor(moshi: Moshi) :
    JsonAdapter<AvailableLimitSlotTypeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("limit_exceed", "slot_type",
      "status")


  /**
   * javaPrimitiveType is non-null for Boolean on the JVM, so the non-null assertion cannot fail
   * here.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "limitExceed")


  private val nullableSlotTypeAdapter: JsonAdapter<SlotType?> = moshi.adapter(SlotType::class.java,
      emptySet(), "slotType")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun fromJson(reader: JsonReader): AvailableLimitSlotTypeResponse {
    var limitExceed: Boolean? = null
    var slotType: SlotType? = null
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> limitExceed = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("limitExceed", "limit_exceed", reader)
        // Unlike the other branches there is no null check, so an explicit JSON null is accepted
        // and kept.
        1 -> slotType = nullableSlotTypeAdapter.fromJson(reader)
        2 -> status = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("status", "status", reader)
      }
    }
    reader.endObject()
    // Named arguments let slotType come last here while the constructor declares it second; it
    // needs no fallback because null is a valid value.
    return AvailableLimitSlotTypeResponse(
        limitExceed = limitExceed ?: throw Util.missingProperty("limitExceed", "limit_exceed",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        slotType = slotType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvailableLimitSlotTypeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limit_exceed")
    booleanAdapter.toJson(writer, value_.limitExceed)
    writer.name("slot_type")
    // The slot_type name is written even when slotType is null, so the output keeps the same three
    // names every time.
    nullableSlotTypeAdapter.toJson(writer, value_.slotType)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * 52 is the exact result length: 21 characters of prefix, 30 of the class name and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("AvailableLimitSlotTypeResponse").append(')') }
}
