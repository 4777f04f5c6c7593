/*
 * Converts a JSON user profile object into UserInfoJson and back. Per-field work goes to three
 * adapters from the supplied Moshi: a nullable ZonedDateTime adapter, one nullable string adapter
 * shared by four fields, and a string-list adapter. Only "asearch_result" is required, and reading
 * fails when it is absent or null. Every other field defaults to null.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import org.threeten.bp.ZonedDateTime

/**
 * [JsonAdapter] for [UserInfoJson].
 */
class UserInfoJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoJson>() {

  /**
   * The order matters, because each index matches a when branch in fromJson; for example,
   * "asearch_result" is 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "profile_image",
      "account_type", "name", "asearch_result", "web_shop_link")

  /**
   * Date parsing and formatting depend entirely on the ZonedDateTime adapter registered with the
   * Moshi instance.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "dateSince")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileImage")

  /**
   * Used only for asearch_result, the single field whose absence or null value stops reading.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "asearchResult")

  override fun fromJson(reader: JsonReader): UserInfoJson {
    reader.beginObject()
    var dateSince: ZonedDateTime? = null
    var profileImage: String? = null
    var accountType: String? = null
    var name: String? = null
    var asearchResult: List<String>? = null
    var webShopLink: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for these nullable fields is stored as null, the same as a missing key.
        0 -> dateSince = nullableZonedDateTimeAdapter.fromJson(reader)
        1 -> profileImage = nullableStringAdapter.fromJson(reader)
        2 -> accountType = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> asearchResult = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("asearchResult", "asearch_result", reader)
        5 -> webShopLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are positional, so their order must match the UserInfoJson constructor.
    return UserInfoJson(dateSince, profileImage, accountType, name, asearchResult ?: throw missingProperty("asearchResult", "asearch_result", reader), webShopLink)
  }

  /**
   * Writes all six keys in a fixed order; isCompany is not written, since it is derived from
   * accountType.
   */
  override fun toJson(writer: JsonWriter, value: UserInfoJson?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("created_at")
    nullableZonedDateTimeAdapter.toJson(writer, value.dateSince)
    writer.name("profile_image")
    nullableStringAdapter.toJson(writer, value.profileImage)
    writer.name("account_type")
    nullableStringAdapter.toJson(writer, value.accountType)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("asearch_result")
    listOfStringAdapter.toJson(writer, value.asearchResult)
    writer.name("web_shop_link")
    nullableStringAdapter.toJson(writer, value.webShopLink)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("UserInfoJson").append(')')
  }
}
