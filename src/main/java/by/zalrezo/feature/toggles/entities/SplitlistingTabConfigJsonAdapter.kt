/*
 * Reads and writes SplitlistingTabConfig as a JSON object with two required keys,
 * whitelist_parents and blacklist, both arrays of longs. fromJson collects each key into a local
 * and skips unknown keys. It builds the object only after endObject, so a missing key throws via
 * missingProperty once the whole object is consumed. An explicit null throws at once via
 * unexpectedNull. toJson rejects a null value and writes both keys in declaration order.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class SplitlistingTabConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<SplitlistingTabConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("whitelist_parents", "blacklist")

  /**
   * One adapter serves both properties because they share the List<Long> type.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "whitelistParents")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SplitlistingTabConfig").append(')') }

  override fun fromJson(reader: JsonReader): SplitlistingTabConfig {
    var whitelistParents: List<Long>? = null
    var blacklist: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that appears twice keeps the last value read.
        0 -> whitelistParents = listOfLongAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("whitelistParents", "whitelist_parents", reader)
        1 -> blacklist = listOfLongAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("blacklist", "blacklist", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"whitelist_parents":[1]} reaches this point with blacklist null and throws naming
    // blacklist.
    return SplitlistingTabConfig(
        whitelistParents = whitelistParents ?:
            throw Util.missingProperty("whitelistParents", "whitelist_parents", reader),
        blacklist = blacklist ?: throw Util.missingProperty("blacklist", "blacklist", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SplitlistingTabConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("whitelist_parents")
    listOfLongAdapter.toJson(writer, value_.whitelistParents)
    writer.name("blacklist")
    listOfLongAdapter.toJson(writer, value_.blacklist)
    writer.endObject()
  }
}
