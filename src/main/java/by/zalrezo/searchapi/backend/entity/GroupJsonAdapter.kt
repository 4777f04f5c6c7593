/*
 * Reads and writes a Group as one JSON object with Moshi, mapping the snake_case keys to the
 * constructor properties. The value adapters are taken from the Moshi instance once, at
 * construction, and reused for every call. fromJson gathers each known key into a nullable local,
 * skips all other keys, and checks the two required ints only after the object is closed. toJson
 * writes the four keys in the same order as the read options.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Group>() {
  /**
   * The index that selectName returns is the position in this list, and the when in fromJson
   * depends on it, so reordering these names without the branches would put values into the wrong
   * properties.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("group_id", "group_label", "group_order", "parameter_order")

  /**
   * The primitive Int adapter is shared by groupId and groupOrder, even though it is looked up
   * under the groupId name.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.java, emptySet(), "groupId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "groupLabel")

  /**
   * javaObjectType asks for the boxed Integer, which accepts a JSON null for parameter_order where
   * the primitive adapter would not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "parameterOrder")

  /**
   * A repeated key overwrites the earlier value. Example: {"group_id":3,"group_order":1,"x":[1]}
   * gives Group(3, null, 1, null), with x skipped.
   */
  override fun fromJson(reader: JsonReader): Group {
    var groupId: Int? = null
    var groupLabel: String? = null
    var groupOrder: Int? = null
    var parameterOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> groupId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
            "group_id", reader)
        1 -> groupLabel = this.nullableStringAdapter.fromJson(reader)
        2 -> groupOrder = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupOrder",
            "group_order", reader)
        3 -> parameterOrder = this.nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty fires only when a required key never appeared; a key that was present but
    // null has already failed in the loop.
    return Group(
        groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
        groupLabel = groupLabel,
        groupOrder = groupOrder ?: throw Util.missingProperty("groupOrder", "group_order", reader),
        parameterOrder = parameterOrder
    )
  }

  override fun toJson(writer: JsonWriter, value: Group?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group_id")
    this.intAdapter.toJson(writer, value.groupId)
    writer.name("group_label")
    this.nullableStringAdapter.toJson(writer, value.groupLabel)
    writer.name("group_order")
    this.intAdapter.toJson(writer, value.groupOrder)
    writer.name("parameter_order")
    this.nullableIntAdapter.toJson(writer, value.parameterOrder)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Group)"
}
