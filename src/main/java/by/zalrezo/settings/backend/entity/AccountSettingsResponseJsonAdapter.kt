/*
 * Reads and writes AccountSettingsResponse as a JSON object holding one optional account_settings
 * key. The nested value is handed to whatever AccountSettings adapter the Moshi instance supplies
 * at construction, so the inner object's own parsing rules apply there. This class only walks the
 * outer braces and the single key name.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountSettingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountSettingsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("account_settings")

  private val nullableAccountSettingsAdapter: JsonAdapter<AccountSettings?> =
      moshi.adapter(AccountSettings::class.java, emptySet(), "accountSettings")

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("AccountSettingsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AccountSettingsResponse {
    var accountSettings: AccountSettings? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested adapter consumes the whole inner object; a duplicate key overwrites the
        // earlier result, and an absent key leaves null.
        0 -> accountSettings = nullableAccountSettingsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountSettingsResponse(
        accountSettings = accountSettings
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountSettingsResponse?) {
    // A null response cannot be written here; callers who need that must wrap the adapter with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_settings")
    nullableAccountSettingsAdapter.toJson(writer, value_.accountSettings)
    writer.endObject()
  }
}
