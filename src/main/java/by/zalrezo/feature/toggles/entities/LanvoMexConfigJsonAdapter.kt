/*
 * Reads and writes LanvoMexConfig as a JSON object with Moshi, sending the tips list to one nested
 * adapter and all three LocalizedValueGeneric<SpanContent> fields to a single shared adapter.
 * fromJson stores each known key in a local variable and skips unknown keys. After the object
 * closes, it throws if any of the four is absent. toJson always writes all four keys in a fixed
 * order.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for LanvoMexConfig. No parameter has a default, so no mask or reflective
 * constructor is needed.
 */
class LanvoMexConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LanvoMexConfig>() {
  /**
   * selectName returns the index of a matched name in this list, or -1 for any other key, so the
   * order here must match the 0 to 3 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tips", "cardDescription",
      "lanvomexDescriptionOn", "lanvomexDescriptionOff")

  private val listOfLanvoMexTipAdapter: JsonAdapter<List<LanvoMexTip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LanvoMexTip::class.java),
          emptySet(), "tips")

  /**
   * One adapter serves cardDescription and both lanvomex descriptions because all three have the
   * same parameterized type.
   */
  private val localizedValueGenericOfSpanContentAdapter:
      JsonAdapter<LocalizedValueGeneric<SpanContent>> =
      moshi.adapter(Types.newParameterizedType(LocalizedValueGeneric::class.java,
          SpanContent::class.java), emptySet(), "cardsDescription")

  override fun fromJson(reader: JsonReader): LanvoMexConfig? {
    var tips: List<LanvoMexTip>? = null
    var cardsDescription: LocalizedValueGeneric<SpanContent>? = null
    var lanvoMexDescriptionOn: LocalizedValueGeneric<SpanContent>? = null
    var lanvoMexDescriptionOff: LocalizedValueGeneric<SpanContent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is accepted, and the later value overwrites the earlier one. An
      // explicit JSON null for any key throws instead of leaving the local variable null.
      when (reader.selectName(options)) {
        0 -> tips = (listOfLanvoMexTipAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tips",
            "tips", reader))
        1 -> cardsDescription = (localizedValueGenericOfSpanContentAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cardsDescription", "cardDescription", reader))
        2 -> lanvoMexDescriptionOn =
            (localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("lanvoMexDescriptionOn", "lanvomexDescriptionOn",
                    reader))
        3 -> lanvoMexDescriptionOff =
            (localizedValueGenericOfSpanContentAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("lanvoMexDescriptionOff", "lanvomexDescriptionOff",
                    reader))
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName plus skipValue consume an unrecognized key and its whole value, nested
          // objects included, so reading continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-field checks run only here, after endObject, so a key the loop never saw is
    // still reported as missing.
    return LanvoMexConfig(
        tips ?: throw Util.missingProperty("tips", "tips", reader),
        cardsDescription ?: throw Util.missingProperty("cardsDescription", "cardDescription", reader),
        lanvoMexDescriptionOn ?: throw Util.missingProperty("lanvoMexDescriptionOn", "lanvomexDescriptionOn", reader),
        lanvoMexDescriptionOff ?: throw Util.missingProperty("lanvoMexDescriptionOff", "lanvomexDescriptionOff", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LanvoMexConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tips")
    listOfLanvoMexTipAdapter.toJson(writer, value.tips)
    writer.name("cardDescription")
    localizedValueGenericOfSpanContentAdapter.toJson(writer, value.cardsDescription)
    writer.name("lanvomexDescriptionOn")
    localizedValueGenericOfSpanContentAdapter.toJson(writer, value.lanvoMexDescriptionOn)
    writer.name("lanvomexDescriptionOff")
    localizedValueGenericOfSpanContentAdapter.toJson(writer, value.lanvoMexDescriptionOff)
    writer.endObject()
  }

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(LanvoMexConfig)".
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(")
    append("LanvoMexConfig")
    append(')')
  }
}
