/*
 * Decodes and encodes UserInfo as a JSON object through Moshi, handing each field to an adapter
 * for its type: a ZonedDateTime adapter, a string adapter shared by two fields, and a List<String>
 * adapter. fromJson gathers values into locals during one pass over the keys and builds UserInfo
 * only after endObject, checking at that point that the required list was seen.
 */
package by.zalrezo.adview.backend.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

@StabilityInferred(parameters = 0)
class UserInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserInfo>() {
  /**
   * Indices 0 to 3 follow this key order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at",
      "profile_image",
      "account_type",
      "asearch_result")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateSince")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileImage")

  /**
   * Built from a parameterized List<String> type, so Moshi looks up an adapter that knows the
   * element type rather than a raw List.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "asearchResult")

  override fun fromJson(reader: JsonReader): UserInfo {
    // Nullable locals let fromJson tell which keys appeared; the date and string fields simply
    // stay null when their keys are absent.
    var dateSince: ZonedDateTime? = null
    var profileImage: String? = null
    var accountType: String? = null
    var asearchResult: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateSince = nullableZonedDateTimeAdapter.fromJson(reader)
        1 -> profileImage = nullableStringAdapter.fromJson(reader)
        2 -> accountType = nullableStringAdapter.fromJson(reader)
        // An explicit "asearch_result": null fails right away instead of being treated like an
        // absent key.
        3 -> asearchResult = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("asearchResult", "asearch_result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserInfo(
        dateSince = dateSince,
        profileImage = profileImage,
        accountType = accountType,
        asearchResult = asearchResult ?: throw
            Util.missingProperty("asearchResult", "asearch_result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.dateSince)
    writer.name("profile_image")
    nullableStringAdapter.toJson(writer, value_.profileImage)
    writer.name("account_type")
    nullableStringAdapter.toJson(writer, value_.accountType)
    writer.name("asearch_result")
    listOfStringAdapter.toJson(writer, value_.asearchResult)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("UserInfo").append(')')
  }
}
