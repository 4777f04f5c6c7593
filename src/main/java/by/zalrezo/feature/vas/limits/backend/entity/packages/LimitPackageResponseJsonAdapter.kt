/*
 * Converts LimitPackageResponse to and from a JSON object with eight snake_case keys, using Moshi.
 * An options table routes each key to a branch in fromJson. Three adapters, taken from the Moshi
 * instance when the adapter is built, handle strings, ZonedDateTime and primitive long. fromJson
 * holds each value in a local and builds the response only after the object is closed; toJson
 * writes the same keys back in a fixed order.
 */
package by.zalrezo.feature.vas.limits.backend.entity.packages

import org.threeten.bp.ZonedDateTime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class LimitPackageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LimitPackageResponse>() {
  /**
   * Each key's position here is the index selectName returns in fromJson, so reordering or
   * inserting keys must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("package_id", "date_start",
      "date_end", "category", "type", "status", "slots", "used")

  /**
   * Shared by the five string fields: package_id, type, status, slots and used.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "packageId")

  private val localDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateStart")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "category")

  /**
   * Unknown keys are skipped and a repeated key keeps its last value. An explicit JSON null for a
   * known key throws at once, and a key that never appears throws when the response is built. For
   * example, all eight keys plus "extra":1 yields a response, while an object lacking "used" fails
   * after endObject.
   */
  override fun fromJson(reader: JsonReader): LimitPackageResponse {
    var packageId: String? = null
    var dateStart: ZonedDateTime? = null
    var dateEnd: ZonedDateTime? = null
    var category: Long? = null
    var type: String? = null
    var status: String? = null
    var slots: String? = null
    var used: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // -1 means no option matched, so both the name and its value are consumed to leave the
          // reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> packageId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("packageId", "package_id", reader)

        1 -> dateStart = localDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dateStart", "date_start", reader)

        2 -> dateEnd = localDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("dateEnd", "date_end", reader)

        3 -> category = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("category", "category", reader)

        4 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)

        5 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)

        6 -> slots = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("slots", "slots", reader)

        7 -> used = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("used", "used", reader)

      }
    }

    reader.endObject()
    // Presence is checked here rather than in the loop, because only after the whole object is
    // read is it known which keys never appeared.
    return LimitPackageResponse(
        packageId = packageId ?:
        throw Util.missingProperty("packageId", "package_id", reader),
        dateStart = dateStart ?:
        throw Util.missingProperty("dateStart", "date_start", reader),
        dateEnd = dateEnd ?:
        throw Util.missingProperty("dateEnd", "date_end", reader),
        category = category ?:
        throw Util.missingProperty("category", "category", reader),
        type = type ?:
        throw Util.missingProperty("type", "type", reader),
        status = status ?:
        throw Util.missingProperty("status", "status", reader),
        slots = slots ?:
        throw Util.missingProperty("slots", "slots", reader),
        used = used ?:
        throw Util.missingProperty("used", "used", reader)
    )
  }

  /**
   * Writes all eight keys in options order; a null response is rejected unless the adapter is
   * wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: LimitPackageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("package_id")
    stringAdapter.toJson(writer, value_.packageId)

    writer.name("date_start")
    localDateTimeAdapter.toJson(writer, value_.dateStart)

    writer.name("date_end")
    localDateTimeAdapter.toJson(writer, value_.dateEnd)

    writer.name("category")
    longAdapter.toJson(writer, value_.category)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("status")
    stringAdapter.toJson(writer, value_.status)

    writer.name("slots")
    stringAdapter.toJson(writer, value_.slots)

    writer.name("used")
    stringAdapter.toJson(writer, value_.used)
    writer.endObject()
  }

  /**
   * The capacity 42 is the label's exact length: 21 for the prefix and opening parenthesis, 20 for
   * LimitPackageResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("LimitPackageResponse").append(')')
  }
}
