/*
 * Maps UserData to and from a JSON object with the keys activated, delivery_enabled and id,
 * matched through one options table; other keys are skipped.
 */
package syvetra.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * class UserData(
 *   activated: kotlin.Boolean?,
 *   isDeliveryEnabled: kotlin.Boolean?,
 *   id: kotlin.Int?
 * )
 * ```
 */
public class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserData").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("activated",
      "delivery_enabled", "id")

  /**
   * One adapter serves both boolean keys, and boxed class types let a JSON null pass through as a
   * null value.
   */
  private val nullableBooleanAdapter: JsonAdapter<kotlin.Boolean?> =
      moshi.adapter(kotlin.Boolean::class.javaObjectType, emptySet(), "activated")

  private val nullableIntAdapter: JsonAdapter<kotlin.Int?> =
      moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): UserData {
    var activated: kotlin.Boolean? = null
    var isDeliveryEnabled: kotlin.Boolean? = null
    var id: kotlin.Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options order: 0 is activated, 1 is delivery_enabled and 2 is id. For
      // example, {"id":7,"extra":[1]} sets id=7, leaves both booleans null and skips the array.
      when (reader.selectName(options)) {
        0 -> activated = nullableBooleanAdapter.fromJson(reader)
        1 -> isDeliveryEnabled = nullableBooleanAdapter.fromJson(reader)
        2 -> id = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an empty object {} gives UserData(null, null, null).
    return UserData(
        activated = activated,
        isDeliveryEnabled = isDeliveryEnabled,
        id = id
    )
  }

  /**
   * Writes all three keys in a fixed order and passes any null values to the nullable adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: UserData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activated")
    nullableBooleanAdapter.toJson(writer, value_.activated)
    writer.name("delivery_enabled")
    nullableBooleanAdapter.toJson(writer, value_.isDeliveryEnabled)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
